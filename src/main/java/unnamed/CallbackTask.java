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

    @Override
    public Object call() {
        return ((EventHandler) target).invoke(payload);
    }
}
