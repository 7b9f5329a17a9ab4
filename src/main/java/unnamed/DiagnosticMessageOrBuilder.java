/*
 * Read-only accessors shared by a message and its builder: image and notes, each as a string or as
 * raw bytes, plus a long version.
 */
package unnamed;

public interface DiagnosticMessageOrBuilder extends ProtoMessageOrBuilder {
    @Override
    DefaultMessage getDefaultInstanceForType();

    String getImage();

    ByteSequence getImageBytes();

    String getNotes();

    ByteSequence getNotesBytes();

    long getVersion();

    @Override
    boolean isInitialized();
}
