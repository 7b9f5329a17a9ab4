package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Play services' Task as the tree uses it: completes once with a value; what waits on it runs when
 * it completes, or at once when it already has.
 */
public final class PendingTask {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;

    /** Completes the task with value and runs what waits on it; false when it was already complete. */
    public boolean complete(Object value) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : ready) {
            action.run();
        }
        return true;
    }

    /** The value the task completed with; null while it is not complete. */
    public synchronized Object getResult() {
        return result;
    }

    /**
     * Once this task completes, runs continuation with it on executor; the task returned completes
     * with the value of the task that the continuation gives.
     */
    public PendingTask continueWithTask(Executor executor, SessionContinuation continuation) {
        PendingTask next = new PendingTask();
        whenComplete(() -> executor.execute(() -> {
            PendingTask inner = continuation.then(this);
            inner.whenComplete(() -> next.complete(inner.getResult()));
        }));
        return next;
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }
}
