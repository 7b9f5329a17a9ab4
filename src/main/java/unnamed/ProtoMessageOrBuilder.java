/*
 * Interface for a message that can supply its default instance and report whether it is
 * initialized.
 */
package unnamed;

public interface ProtoMessageOrBuilder {
    DefaultMessage getDefaultInstanceForType();

    boolean isInitialized();
}
