package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Guards one connection attempt: while active, the connection made is attached to it; once cancelled, none is. */
public final class BackoffPolicy {
    public final Object active = new AtomicBoolean(true);
    public Object attached;

    /** Attaches the connection while the attempt is still active; false once it was cancelled. */
    public synchronized boolean tryAttach(Object connection) {
        if (!((AtomicBoolean) active).get()) {
            return false;
        }
        attached = connection;
        return true;
    }
}
