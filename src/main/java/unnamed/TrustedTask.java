package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Guava's TrustedListenableFutureTask: a future that runs its task when run() is called and
 * finishes with the future the task returns.
 */
public final class TrustedTask extends AbstractFuture<Object> implements Runnable {
    public volatile AsyncTaskRunner task;

    @Override
    public void run() {
        AsyncTaskRunner localTask = task;
        if (localTask != null) {
            localTask.run();
        }
        task = null;
    }

    @Override
    protected void afterDone() {
        super.afterDone();
        task = null;
    }

    @Override
    public boolean setFuture(ListenableFuture<?> future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
