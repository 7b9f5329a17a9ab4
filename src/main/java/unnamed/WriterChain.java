package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Merged helper picked by kind. Kind 19 is ExecutionSequencer's ThreadConfinedTaskQueue: the
 * thread running a sequenced task and the one task (with its executor) queued behind it on that
 * thread. As gRPC's system TimeProvider it reads System.nanoTime().
 */
public final class WriterChain implements TimeSource {
    public final int kind;
    public Thread thread;
    public Runnable nextTask;
    public Executor nextExecutor;

    public WriterChain(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Kind 21: a versioned store's flusher; the task runs on the executor that executor gives. */
    public CallbackTask task;
    public Supplier executor;

    public WriterChain(CallbackTask task, Supplier factory, Supplier executor, int kind) {
        this.kind = kind;
        this.task = task;
        this.executor = executor;
    }

    /** Starts the task on the executor and gives back its future. */
    public FutureTask<Object> flush() {
        FutureTask<Object> future = new FutureTask<>(task);
        ((Executor) executor.get()).execute(future);
        return future;
    }

    @Override
    public long currentTimeNanos() {
        return System.nanoTime();
    }
}
