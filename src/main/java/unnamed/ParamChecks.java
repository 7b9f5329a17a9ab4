package unnamed;

/** Rejects key parameters that do not fit together. */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
