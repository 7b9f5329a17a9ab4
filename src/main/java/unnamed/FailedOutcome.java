package unnamed;

/** A try that threw: the connection's error code then, and what was thrown. */
public final class FailedOutcome extends Outcome {
    public final Throwable cause;

    public FailedOutcome(int code, Throwable cause) {
        super(code);
        this.cause = cause;
    }
}
