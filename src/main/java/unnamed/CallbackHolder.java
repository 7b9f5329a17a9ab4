package unnamed;

/**
 * Hands a call's result on: the value is kept for readers and completes task, a failure goes to
 * callback.
 */
public final class CallbackHolder {
    public final ErrorSink callback;
    public volatile Object result;
    /** Completes with the first value delivered (Play services' TaskCompletionSource task). */
    public final PendingTask task = new PendingTask();

    public CallbackHolder(ErrorSink callback) {
        this.callback = callback;
    }

    public void deliver(Object value) {
        result = value;
        task.complete(value);
    }
}
