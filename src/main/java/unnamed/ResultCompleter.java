package unnamed;

/** Completes a pending task with a result or a failure. */
public interface ResultCompleter {
    void setResult(Object result);

    void setException(Exception exception);
}
