package unnamed;

/** Crashlytics' report queue limits: queue size, backoff factor and retry interval in seconds. */
public final class RetryConfig {
    public final double maxQueueSize;
    public final double backoffFactor;
    public final long retryIntervalSec;

    public RetryConfig(double maxQueueSize, double backoffFactor, long retryIntervalSec) {
        this.maxQueueSize = maxQueueSize;
        this.backoffFactor = backoffFactor;
        this.retryIntervalSec = retryIntervalSec;
    }
}
