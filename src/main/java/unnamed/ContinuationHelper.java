package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Continuation helpers of Kotlin's coroutine intrinsics; hands on to the real ones. */
public final class ContinuationHelper {
    private ContinuationHelper() {
    }

    /** The continuation wrapped by its context's dispatcher, if any (Kotlin's intercepted()). */
    public static Continuation<Object> intercepted(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** A failed result in the form a continuation's body receives it (Kotlin's Result.Failure). */
    public static Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
