package unnamed;

/** Failures that the callers raise when a state they rely on does not hold. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
