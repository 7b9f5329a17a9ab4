package unnamed;

/** Shared failure reports raised when a required value or view is missing. */
public final class Failures {

    private Failures() {
    }

    /** Throws IllegalStateException with the message, as a builder does for an unset property. */
    public static void missingValue(String message) {
        Preconditions.fail(message);
    }

    /** Throws NullPointerException with the message, as a view binding does for a missing view. */
    public static void missingView(String message) {
        throw new NullPointerException(message);
    }
}
