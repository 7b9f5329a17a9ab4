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
}
