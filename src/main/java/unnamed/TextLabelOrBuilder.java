/*
 * Read-only accessors shared by a message and its builder for a label and a text, each as a string
 * or as raw bytes.
 */
package unnamed;

public interface TextLabelOrBuilder extends ProtoMessageOrBuilder {
    @Override
    DefaultMessage getDefaultInstanceForType();

    String getLabel();

    ByteSequence getLabelBytes();

    String getText();

    ByteSequence getTextBytes();

    @Override
    boolean isInitialized();
}
