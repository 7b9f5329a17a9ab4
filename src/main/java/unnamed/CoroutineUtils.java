package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** kotlinx.coroutines resume helpers; hands on to the real ones. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Resumes the continuation with the value through its dispatcher, unless its job was cancelled
     * meanwhile (kotlinx.coroutines resumeCancellableWith).
     */
    public static void resumeCancellable(Continuation<Object> continuation, Object value) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, value, null);
    }
}
