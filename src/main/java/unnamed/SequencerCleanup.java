package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * ExecutionSequencer's listener on a submitted task: once the task is done the next task may
 * follow the old predecessor; if the caller cancelled before the task started, the task is
 * cancelled so the next one need not wait for it.
 */
public final class SequencerCleanup implements Runnable {
    private final TrustedTask taskFuture;
    private final PendingFuture newFuture;
    private final ListenableFuture oldFuture;
    private final ListenableFuture outputFuture;
    private final NonReentrantExecutor taskExecutor;
    /** The role tag it was built with. */
    public final int kind;

    public SequencerCleanup(TrustedTask taskFuture, PendingFuture newFuture, ListenableFuture oldFuture,
            ListenableFuture outputFuture, NonReentrantExecutor taskExecutor, int kind) {
        this.taskFuture = taskFuture;
        this.newFuture = newFuture;
        this.oldFuture = oldFuture;
        this.outputFuture = outputFuture;
        this.taskExecutor = taskExecutor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (taskFuture.isDone()) {
            newFuture.setFuture(oldFuture);
        } else if (outputFuture.isCancelled()
                && taskExecutor.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
            taskFuture.cancel(false);
        }
    }
}
