package unnamed;

/** protobuf-lite AbstractMessageLite as a type. */
public abstract class AbstractLiteMessage {
}
