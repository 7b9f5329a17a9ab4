/*
 * Records the first outcome, result or exception, then releases the latch so waiters can read it.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** A task result set once (Play services' TaskCompletionSource); later calls are ignored. */
public final class SettableCompleter implements ResultCompleter {
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile Object result;
    public volatile Exception exception;

    @Override
    public synchronized void setResult(Object result) {
        // A count of zero means an outcome is already set; synchronized keeps two racing setters
        // from both passing this check.
        if (done.getCount() == 0) {
            return;
        }
        this.result = result;
        done.countDown();
    }

    @Override
    public synchronized void setException(Exception exception) {
        if (done.getCount() == 0) {
            return;
        }
        this.exception = exception;
        done.countDown();
    }
}
