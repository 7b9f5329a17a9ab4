package unnamed;

import io.grpc.ClientCall;

/**
 * The managed channel that CleanupChannel wraps (gRPC's ManagedChannelImpl, as far as the tree
 * reaches it): every call goes on to the channel it holds.
 */
public class DelegatingChannel extends ManagedRpcChannel {
    public final RpcChannel channel;

    public DelegatingChannel(RpcChannel channel) {
        this.channel = channel;
    }

    @Override
    public String getAuthority() {
        return channel.getAuthority();
    }

    @Override
    public ClientCall newCall(MethodSpec method, CallSettings settings) {
        return channel.newCall(method, settings);
    }
}
