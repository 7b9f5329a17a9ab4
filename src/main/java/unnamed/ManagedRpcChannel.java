package unnamed;

/**
 * gRPC's ManagedChannel: a channel with a lifecycle. The shrunk code kept none of its lifecycle
 * members, so it adds nothing to RpcChannel.
 */
public abstract class ManagedRpcChannel extends RpcChannel {
}
