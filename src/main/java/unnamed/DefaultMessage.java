package unnamed;

/** protobuf-lite MessageLite: a message's type as its OrBuilder views return it; no member is called. */
public interface DefaultMessage {
}
