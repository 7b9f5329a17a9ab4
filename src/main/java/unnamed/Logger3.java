package unnamed;

/**
 * Failure reports for broken requirements.
 */
public final class Logger3 {
    private Logger3() {
    }

    /** Throws IllegalArgumentException with the message, as Kotlin's require does. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The same throw, in the form that the protobuf, BouncyCastle and insets pieces call. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }
}
