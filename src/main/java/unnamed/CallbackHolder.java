package unnamed;

/** Hands a call's result on: the value is kept for readers, a failure goes to callback. */
public final class CallbackHolder {
    public final ErrorSink callback;
    public volatile Object result;

    public CallbackHolder(ErrorSink callback) {
        this.callback = callback;
    }

    public void deliver(Object value) {
        result = value;
    }
}
