/*
 * A channel wrapper that forwards authority lookups and new calls to the channel inside its
 * delegate. Each instance also creates a ChannelReference tied to the one static reference queue
 * and the one static map shared by all instances.
 */
package unnamed;

import io.grpc.ClientCall;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class CleanupChannel extends ManagedRpcChannel {
    public static final ReferenceQueue REFERENCE_QUEUE = new ReferenceQueue();
    public static final ConcurrentHashMap REFERENCES = new ConcurrentHashMap();
    public static final Logger LOGGER = Logger.getLogger(CleanupChannel.class.getName());
    public final DelegatingChannel delegate;

    public CleanupChannel(DelegatingChannel delegate) {
        this.delegate = delegate;
        // The reference object is not stored in a field; it receives this wrapper, the delegate,
        // and the shared queue and map.
        new ChannelReference(this, delegate, REFERENCE_QUEUE, REFERENCES);
    }

    @Override
    public final String getAuthority() {
        return this.delegate.channel.getAuthority();
    }

    @Override
    public final ClientCall newCall(MethodSpec method, CallSettings settings) {
        // Settings pass through unchanged, so this wrapper adds no call options of its own.
        return this.delegate.channel.newCall(method, settings);
    }

    public final String toString() {
        SnapshotHolder holder = ObjectHelpers.toStringHelper(this);
        holder.add(this.delegate, "delegate");
        return holder.toString();
    }
}
