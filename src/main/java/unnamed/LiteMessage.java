package unnamed;

/** protobuf-lite MessageLite as a type. */
public interface LiteMessage {
}
