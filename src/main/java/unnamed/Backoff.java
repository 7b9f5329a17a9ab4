package unnamed;

/**
 * The first and the longest wait between tries, in nanoseconds.
 */
public final class Backoff {
    public final long initialDelay;
    public final long maxDelay;

    public Backoff(BackoffBuilder builder) {
        this.initialDelay = builder.initialDelay;
        this.maxDelay = builder.maxDelay;
    }
}
