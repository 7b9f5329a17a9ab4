package unnamed;

/** Receives errors that a screen has to handle. */
public interface ErrorSink {
    void onError(Throwable throwable);
}
