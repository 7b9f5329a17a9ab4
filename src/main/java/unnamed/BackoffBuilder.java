package unnamed;

/**
 * Settings of a Backoff, in nanoseconds.
 */
public final class BackoffBuilder {
    public long initialDelay;
    public long maxDelay;
}
