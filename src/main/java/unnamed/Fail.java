package unnamed;

/** Failures for states the code never expects to reach. */
public final class Fail {
    private Fail() {
    }

    /** A branch that no value can take, as Kotlin's NoWhenBranchMatchedException. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** An iterator asked past its end. */
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** Throws IllegalStateException with the message followed by the state. */
    public static void illegalState(Object state, String message) {
        throw new IllegalStateException(message + state);
    }

    /**
     * A map key of a type the code has no class for (a shrunk-away extension descriptor): the cast
     * to it fails.
     */
    public static void unexpectedKey() {
        throw new ClassCastException();
    }
}
