package unnamed;

/** gRPC's DecompressorRegistry for incoming messages, handed on unread. */
public interface DecompressorSet {
}
