package unnamed;

/** gRPC's MessageProducer: the messages that arrived on a stream, handed on unread. */
public interface MessageSource {
}
