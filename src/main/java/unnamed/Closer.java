package unnamed;

import java.io.Closeable;

/** Closing after a failure, as Kotlin's use {} does. */
public final class Closer {
    private Closer() {
    }

    /** Closes closeable; an error from close is added to cause as suppressed. */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
