package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Guava's TrustedFutureInterruptibleAsyncTask: calls the callable once, unless its owner is
 * already done, and makes the owner follow the future it returns or fail with what it threw.
 */
public final class AsyncTaskRunner implements Runnable {
    private final TrustedTask owner;
    private final FutureCallable callable;

    public AsyncTaskRunner(TrustedTask owner, FutureCallable callable) {
        this.owner = owner;
        this.callable = callable;
    }

    @Override
    public void run() {
        if (owner.isDone()) {
            return;
        }
        ListenableFuture result;
        try {
            result = Preconditions.checkNotNull(callable.call(),
                    "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                    callable);
        } catch (Throwable t) {
            owner.setException(t);
            return;
        }
        owner.setFuture(result);
    }
}
