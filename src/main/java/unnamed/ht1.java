package unnamed;

import io.grpc.LoadBalancer;

/** gRPC's SubchannelStateListener: the real io.grpc.LoadBalancer.SubchannelStateListener. */
public interface ht1 extends LoadBalancer.SubchannelStateListener {
}
