package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

/**
 * gRPC's Channel as the tree calls it: getAuthority and newCall(MethodSpec, CallSettings). It is a
 * real io.grpc.Channel, whose own members hand on to those two.
 */
public abstract class RpcChannel extends io.grpc.Channel {
    public abstract String getAuthority();

    public abstract ClientCall newCall(MethodSpec method, CallSettings settings);

    @Override
    public final String authority() {
        return getAuthority();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <Q, R> ClientCall<Q, R> newCall(MethodDescriptor<Q, R> method, CallOptions options) {
        return newCall(new MethodSpec(method), new CallSettings(options));
    }
}
