package unnamed;

/** protobuf-lite MessageLite as a type. */
public interface LiteMessage {
    /** The serialized size in bytes; a null schema means the message's own. */
    int computeSerializedSize(MessageSchema schema);

    /** Freezes the message: after this call it is not expected to change. */
    void makeImmutable();
}
