package unnamed;

/** gRPC's Metadata: the headers or trailers of a call, handed on unread. */
public interface CallMetadata {
}
