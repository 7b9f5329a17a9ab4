package unnamed;

/**
 * The app's log (the logger dialog's lines) and failure reports for broken requirements.
 */
public final class AppLog {
    private AppLog() {
    }

    /** Throws IllegalArgumentException with the message, as Kotlin's require does. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The same throw, in the form that the protobuf, BouncyCastle and insets pieces call. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Adds the message to the app's log (the logger dialog's lines). */
    public static void info(String message) {
        LogStore.APP.add(message);
    }

    /** Adds the message, formatted with args, to the app's log. */
    public static void debug(String message, Object[] args) {
        LogStore.APP.add(args.length == 0 ? message : String.format(message, args));
    }
}
