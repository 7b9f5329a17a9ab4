package unnamed;

/** gRPC's RpcProgress: how far a call got before it closed, handed on unread. */
public interface CloseProgress {
}
