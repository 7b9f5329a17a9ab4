package unnamed;

import io.grpc.LoadBalancer;

import io.grpc.ConnectivityStateInfo;

/**
 * A merged listener. Kind 0, the only one the tree makes: HealthAwareChannel's start listener,
 * which tells each subchannel state to the listener given to start and then to the channel's
 * health listener.
 */
public final class HealthListenerRelay implements LoadBalancer.SubchannelStateListener {
    public final int kind;
    public final HealthAwareChannel owner;
    public final LoadBalancer.SubchannelStateListener listener;

    public HealthListenerRelay(int kind, HealthAwareChannel owner, LoadBalancer.SubchannelStateListener listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSubchannelState(ConnectivityStateInfo newState) {
        listener.onSubchannelState(newState);
        owner.healthListener.onSubchannelState(newState);
    }
}
