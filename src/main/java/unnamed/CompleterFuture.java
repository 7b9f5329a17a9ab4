/*
 * Wraps an inner F, which exposes AbstractFuture's protected set as put so this class can complete
 * the value, and forwards every other call to it. The get overloads catch ExecutionException and
 * throw it again through an unchecked generic cast, so callers receive the same exception object
 * without a checked clause. While the value is pending, toString asks F for the completer's tag.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future behind a WeakRefFuture (AndroidX CallbackToFutureAdapter.SafeFuture's delegate), on
 * WorkManager's served AbstractFuture. get rethrows an ExecutionException unchanged, though the
 * callers do not declare it.
 */
public final class CompleterFuture {
    final F future;

    public CompleterFuture(WeakRefFuture owner) {
        future = new F(owner);
    }

    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    public Object get() throws InterruptedException {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw CompleterFuture.<RuntimeException>rethrow(e);
        }
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        try {
            return future.get(timeout, unit);
        } catch (ExecutionException e) {
            throw CompleterFuture.<RuntimeException>rethrow(e);
        }
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }

    public boolean isDone() {
        return future.isDone();
    }

    /** Completes the future with a value (ResolvableFuture.set). */
    public boolean set(Object value) {
        return future.put(value);
    }

    @Override
    public String toString() {
        return future.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        // Erasure leaves this cast unchecked, so the ExecutionException leaves as itself while the
        // compiler treats it as RuntimeException; the throw at each call site only satisfies the
        // compiler's return check.
        throw (T) t;
    }

    static final class F extends AbstractFuture<Object> {
        final WeakRefFuture owner;

        F(WeakRefFuture owner) {
            this.owner = owner;
        }

        boolean put(Object value) {
            return set(value);
        }

        @Override
        protected String pendingToString() {
            // The owner holds the completer only weakly; once it is collected the reference yields
            // null and the text says so, while a null owner yields null and no tag is shown.
            FutureCompleter completer = owner == null ? null : (FutureCompleter) owner.reference.get();
            if (completer == null) {
                return owner == null ? null : "Completer object has been garbage collected, future will fail soon";
            }
            return "tag=[" + completer.tag + "]";
        }
    }
}
