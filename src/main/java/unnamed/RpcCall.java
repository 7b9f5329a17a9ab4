package unnamed;

import io.grpc.ClientCall;

/** gRPC's ClientCall: one call on a channel, the real io.grpc.ClientCall. */
@SuppressWarnings("rawtypes")
public abstract class RpcCall extends ClientCall {
}
