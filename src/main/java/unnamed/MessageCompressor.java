package unnamed;

/** gRPC's Compressor for outgoing messages, handed on unread. */
public interface MessageCompressor {
}
