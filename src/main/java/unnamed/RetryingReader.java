/*
 * Fetches a URL's string result with up to maxAttempts tries, sleeping between failures with a
 * delay that grows by a multiplier. The policy values are clamped first: attempts to at least 1,
 * delay to at least 0 and multiplier to at least 1. A generation counter read at the start stops
 * further retries if it differs after a failure. The last attempt runs outside the try, so its
 * IOException reaches the caller.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RetryingReader {
    public final RetryPolicy source;
    public final Backoff backoff;
    /**
     * Read at the start of each call; if it differs after a failure, the failure is rethrown
     * instead of retried.
     */
    public final AtomicLong generation;
    public final ConcurrentHashMap pending;

    public RetryingReader(RetryPolicy retryPolicy) {
        this.source = retryPolicy;
        BackoffBuilder builder = new BackoffBuilder();
        builder.initialDelay = DurationUtils.fromMillis(10000L);
        builder.maxDelay = DurationUtils.fromMillis(10000L);
        this.backoff = new Backoff(builder);
        this.generation = new AtomicLong();
        this.pending = new ConcurrentHashMap<>();
    }

    public final String readWithRetry(String url) throws IOException {
        AtomicLong atomicLong = this.generation;
        long startGeneration = atomicLong.get();
        DataTransport dataTransport = new DataTransport(5);
        dataTransport.append(url);
        TransportRequest request = new TransportRequest(dataTransport);
        RetryableCall call = new RetryableCall(this, startGeneration, request);
        RetryPolicy policy = this.source;
        int maxAttempts = policy.maxAttempts;
        if (maxAttempts < 1) {
            maxAttempts = 1;
        }
        long delay = policy.initialDelay;
        if (delay < 0L) {
            delay = 0L;
        }
        int multiplier = policy.multiplier;
        if (multiplier < 1) {
            multiplier = 1;
        }
        // Makes maxAttempts-1 guarded tries; with maxAttempts 3, the first two may fail, sleep and
        // retry, and the third is the unguarded call after the loop.
        for (int attempt = 0; attempt < maxAttempts - 1; attempt++) {
            try {
                return (String) call.execute();
            } catch (IOException e) {
                // A newer generation means the failure is no longer retried.
                if (atomicLong.get() != startGeneration) {
                    throw e;
                }
                try {
                    policy.sleeper.sleep(delay);
                } catch (InterruptedException e2) {
                    // Restores the interrupt flag, then turns the interruption into an IOException
                    // that carries the original failure's message.
                    Thread.currentThread().interrupt();
                    throw new IOException(e.getMessage(), e2);
                }
                long factor = multiplier;
                // Guards against overflow: with delay 1000 and multiplier 2 the delay becomes
                // 2000, then 4000, but once delay exceeds Long.MAX_VALUE / factor it is pinned at
                // Long.MAX_VALUE.
                if (delay > Long.MAX_VALUE / factor) {
                    delay = Long.MAX_VALUE;
                } else {
                    delay *= factor;
                }
            }
        }
        return (String) call.execute();
    }
}
