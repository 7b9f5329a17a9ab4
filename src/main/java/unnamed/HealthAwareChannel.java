/*
 * Wraps a gRPC subchannel and adds a flag to its attributes to say that a health producer listener
 * is present. Every other call goes to the wrapped subchannel through delegate(). start passes the
 * caller's listener, together with this wrapper, to a HealthListenerRelay before the delegate
 * starts.
 */
package unnamed;

import io.grpc.LoadBalancer;

import java.util.IdentityHashMap;

public final class HealthAwareChannel extends ForwardingSubchannel {
    public final Subchannel delegate;
    public final LoadBalancer.SubchannelStateListener healthListener;

    @Override
    public final Subchannel delegate() {
        return this.delegate;
    }

    @Override
    public final SubchannelAttributes getAttributes() {
        SubchannelAttributes attributes = this.delegate.getAttributes();
        // getClass() acts as a null check and throws if the delegate returns no attributes.
        attributes.getClass();
        // Adds to a new map sized one larger than the source, so the delegate's attributes object
        // is left unchanged and gains no health flag.
        IdentityHashMap copy = new IdentityHashMap(attributes.data.size() + 1);
        copy.putAll(attributes.data);
        copy.put(AttributeKey.HAS_HEALTH_PRODUCER_LISTENER, Boolean.TRUE);
        return new SubchannelAttributes(copy);
    }

    @Override
    public final void start(LoadBalancer.SubchannelStateListener listener) {
        this.delegate.start(new HealthListenerRelay(0, this, listener));
    }

    public HealthAwareChannel(Subchannel delegate, LoadBalancer.SubchannelStateListener healthListener) {
        // Both arguments are checked here, so a null delegate or listener fails at construction
        // and not later on first use.
        Checks.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
        Checks.checkNotNull(healthListener, "healthListener");
        this.healthListener = healthListener;
    }
}
