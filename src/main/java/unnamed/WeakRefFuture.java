/*
 * Wraps a CompleterFuture as a ListenableFuture, forwarding listeners and queries to it while
 * holding the FutureCompleter only weakly. Cancelling through this wrapper also clears the
 * completer's tag and future and sets its cancellationFuture to null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 一个具有Future功能的类，取消时通过弱引用清理其持有者
 */
public final class WeakRefFuture implements ListenableFuture {
    public final CompleterFuture delegate;
    /**
     * 对 FutureCompleter 持有者的弱引用
     */
    public final WeakReference reference;

    public WeakRefFuture(FutureCompleter handler) {
        // The delegate is given this wrapper, and the weak reference means this future does not
        // itself keep the handler reachable.
        delegate = new CompleterFuture(this);
        reference = new WeakReference<>(handler);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The handler is read before cancelling, so it cannot be collected between the two steps;
        // if it is already gone, only the delegate is cancelled.
        FutureCompleter handler = (FutureCompleter) reference.get();
        boolean canceled = delegate.cancel(mayInterruptIfRunning);
        // Cleanup runs only when this call actually cancelled the delegate, so a future that is
        // already done or cancelled leaves the handler untouched.
        if (canceled && handler != null) {
            handler.tag = null;
            handler.future = null;
            handler.cancellationFuture.set(null);
        }
        return canceled;
    }

    @Override
    public Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        // Asks the delegate: its state object (a Cancellation) is private to WorkManager's AbstractFuture.
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
