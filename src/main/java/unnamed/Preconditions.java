package unnamed;

import kotlin.ResultKt;

/** Failures that the callers raise when a state they rely on does not hold. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalArgumentException with the message, as Kotlin's require does. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed require with its message: throws IllegalArgumentException. */
    public static void failWith(String message) {
        throwIllegalArgument(message);
    }

    /** Kotlin's error(): throws IllegalStateException with the message. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Rethrows the exception of a failed result; any other value passes (Kotlin's throwOnFailure). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
