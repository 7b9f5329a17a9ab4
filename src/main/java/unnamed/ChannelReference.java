package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * gRPC's ManagedChannelReference: a weak reference to a CleanupChannel, kept in the shared map
 * while the channel lives, with the place the channel was made. Each new reference first takes the
 * collected channels off the queue and logs each one: the shrunk CleanupChannel has no shutdown,
 * so every collected channel counts as one that was never shut down.
 */
final class ChannelReference extends WeakReference<CleanupChannel> {
    private final Reference<RuntimeException> allocationSite;
    private final DelegatingChannel channel;
    private final ConcurrentMap<ChannelReference, ChannelReference> refs;

    @SuppressWarnings({"rawtypes", "unchecked"})
    ChannelReference(CleanupChannel wrapper, DelegatingChannel channel, ReferenceQueue queue, ConcurrentMap refs) {
        super(wrapper, queue);
        this.allocationSite = new SoftReference<>(new RuntimeException("ManagedChannel allocation site"));
        this.channel = channel;
        this.refs = refs;
        this.refs.put(this, this);
        cleanQueue(queue);
    }

    /** Logs and forgets each collected channel on the queue; returns how many there were. */
    @SuppressWarnings("rawtypes")
    static int cleanQueue(ReferenceQueue queue) {
        ChannelReference ref;
        int orphaned = 0;
        while ((ref = (ChannelReference) queue.poll()) != null) {
            RuntimeException site = ref.allocationSite.get();
            ref.clearInternal();
            orphaned++;
            if (CleanupChannel.LOGGER.isLoggable(Level.SEVERE)) {
                LogRecord record = new LogRecord(Level.SEVERE, "*~*~*~ Previous channel {0} was garbage collected without being shut down! ~*~*~*"
                        + System.getProperty("line.separator") + "    Make sure to call shutdown()/shutdownNow()");
                record.setLoggerName(CleanupChannel.LOGGER.getName());
                record.setParameters(new Object[] {ref.channel.toString()});
                record.setThrown(site);
                CleanupChannel.LOGGER.log(record);
            }
        }
        return orphaned;
    }

    private void clearInternal() {
        super.clear();
        refs.remove(this);
        allocationSite.clear();
    }
}
