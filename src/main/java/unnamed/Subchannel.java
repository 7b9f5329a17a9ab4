package unnamed;

import io.grpc.LoadBalancer;

/**
 * gRPC's LoadBalancer.Subchannel: getAttributes() gives its attributes and start(listener) starts it, reporting state changes to the listener.
 */
public abstract class Subchannel {
    public abstract SubchannelAttributes getAttributes();

    public abstract void start(LoadBalancer.SubchannelStateListener listener);
}
