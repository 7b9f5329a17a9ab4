package unnamed;

/**
 * How a failed read is retried: at most maxAttempts tries, waiting initialDelay ms before the
 * first retry and multiplier times longer before each next one.
 */
public final class RetryPolicy {
    public final int maxAttempts = 3;
    public final long initialDelay = 1000L;
    public final int multiplier = 2;
    public final Sleeper sleeper = Thread::sleep;

    /** Waits between tries. */
    public interface Sleeper {
        void sleep(long millis) throws InterruptedException;
    }
}
