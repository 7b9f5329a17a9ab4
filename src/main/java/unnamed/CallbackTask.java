package unnamed;

import java.util.concurrent.Callable;

/**
 * A deferred call picked by kind. Kind 8 hands the payload to the target handler, e.g. a
 * versioned store to its save listener once its write is flushed.
 */
public final class CallbackTask implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /** Set by cancel(): a later call() does nothing. */
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    @Override
    public Object call() {
        if (cancelled) {
            return null;
        }
        return ((EventHandler) target).invoke(payload);
    }
}
