package unnamed;

/** protobuf-lite ByteString as the message accessors return it; no member is called. */
public abstract class ByteSequence {
}
