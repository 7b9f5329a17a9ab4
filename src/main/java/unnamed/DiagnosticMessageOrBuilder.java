package unnamed;

public interface DiagnosticMessageOrBuilder extends ProtoMessageOrBuilder {
    @Override // unnamed.ProtoMessageOrBuilder
    DefaultMessage getDefaultInstanceForType();

    String getImage();

    ByteSequence getImageBytes();

    String getNotes();

    ByteSequence getNotesBytes();

    long getVersion();

    @Override // unnamed.ProtoMessageOrBuilder
    boolean isInitialized();
}
