package unnamed;

import io.grpc.LoadBalancer;

/**
 * gRPC's ForwardingSubchannel: a subchannel that hands its calls on to the one delegate() gives.
 */
public abstract class ForwardingSubchannel extends Subchannel {
    public abstract Subchannel delegate();

    @Override
    public SubchannelAttributes getAttributes() {
        return delegate().getAttributes();
    }

    @Override
    public void start(LoadBalancer.SubchannelStateListener listener) {
        delegate().start(listener);
    }
}
