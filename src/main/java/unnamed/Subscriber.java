package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/** A listener of versioned values: the last version it was given, and whether it still listens. */
public final class Subscriber {
    public final AtomicLong version = new AtomicLong(Long.MIN_VALUE);
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final EventHandler listener;

    public Subscriber(EventHandler listener) {
        this.listener = listener;
    }
}
