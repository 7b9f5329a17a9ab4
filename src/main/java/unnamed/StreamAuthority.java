package unnamed;

/** gRPC's authority for a stream, handed on unread. */
public interface StreamAuthority {
}
