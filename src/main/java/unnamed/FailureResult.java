package unnamed;

/** Kotlin's Result.Failure: the failure a caught call produced, kept in place of its value. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
