package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** Guava's ImmediateCancelledFuture: a future that is cancelled from the start. */
public final class CancelledFuture extends AbstractFuture<Object> {
    /**
     * The shared instance, or null when Guava is told to give each cancellation its own cause
     * (system property guava.concurrent.generate_cancellation_cause).
     */
    public static final CancelledFuture INSTANCE =
            Boolean.getBoolean("guava.concurrent.generate_cancellation_cause") ? null : new CancelledFuture();

    public CancelledFuture() {
        cancel(false);
    }
}
