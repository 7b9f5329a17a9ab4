package unnamed;

public interface TextLabelOrBuilder extends ProtoMessageOrBuilder {
    @Override // unnamed.ProtoMessageOrBuilder
    DefaultMessage getDefaultInstanceForType();

    String getLabel();

    ByteSequence getLabelBytes();

    String getText();

    ByteSequence getTextBytes();

    @Override // unnamed.ProtoMessageOrBuilder
    boolean isInitialized();
}
