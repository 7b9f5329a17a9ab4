package unnamed;

import java.util.List;

/** A value to hand to each subscriber, stamped with its version so no subscriber gets it twice. */
public final class PendingNotifications {
    public final List<Subscriber> subscribers;
    public final Object value;
    public final long version;

    public PendingNotifications(List<Subscriber> subscribers, Object value, long version) {
        this.subscribers = subscribers;
        this.value = value;
        this.version = version;
    }
}
