package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * An error handler (handleError); its static helpers throw for the cases a caller cannot reach
 * or does not support.
 */
public abstract class ErrorHandler {
    public abstract boolean handleError(Throwable error);

    /** A when with no matching branch. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** A value the caller does not support, named after the message. */
    public static void reject(int value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** Kotlin's end of iteration. */
    public static void raiseNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** A state that the caller cannot go on from, as BouncyCastle's invert of zero. */
    public static void fail() {
        throw new IllegalStateException();
    }
}
