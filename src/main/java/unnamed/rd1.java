package unnamed;

import io.grpc.ConnectivityStateInfo;

/**
 * A merged listener. Kind 0, the only one the tree makes: HealthAwareChannel's start listener,
 * which tells each subchannel state to the listener given to start and then to the channel's
 * health listener.
 */
public final class rd1 implements ht1 {
    public final int kind;
    public final HealthAwareChannel owner;
    public final ht1 listener;

    public rd1(int kind, HealthAwareChannel owner, ht1 listener) {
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
