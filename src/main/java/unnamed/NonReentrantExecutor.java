package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ExecutionSequencer's TaskNonReentrantExecutor: starts one task on its delegate executor. When
 * the task would start on the thread that is still running the previous task, it is queued in the
 * sequencer's thread-confined queue and run after that task returns, so a long chain of direct
 * tasks does not grow the stack. Its value is the task's RunState.
 */
public final class NonReentrantExecutor extends AtomicReference<RunState> implements Executor, Runnable {
    public VariantHolder sequencer;
    public Executor delegate;
    private Runnable task;
    private Thread submitting;

    public NonReentrantExecutor(RunState state) {
        super(state);
    }

    @Override
    public void execute(Runnable task) {
        if (get() == RunState.CANCELLED) {
            delegate = null;
            sequencer = null;
            return;
        }
        submitting = Thread.currentThread();
        try {
            WriterChain submittingTaskQueue = (WriterChain) Objects.requireNonNull(sequencer).second;
            if (submittingTaskQueue.thread == submitting) {
                sequencer = null;
                if (submittingTaskQueue.nextTask != null) {
                    throw new IllegalStateException();
                }
                submittingTaskQueue.nextTask = task;
                submittingTaskQueue.nextExecutor = Objects.requireNonNull(delegate);
                delegate = null;
            } else {
                Executor localDelegate = Objects.requireNonNull(delegate);
                delegate = null;
                this.task = task;
                localDelegate.execute(this);
            }
        } finally {
            submitting = null;
        }
    }

    @Override
    public void run() {
        Thread currentThread = Thread.currentThread();
        if (currentThread != submitting) {
            Runnable localTask = Objects.requireNonNull(task);
            task = null;
            localTask.run();
            return;
        }
        WriterChain executingTaskQueue = new WriterChain(19, false);
        executingTaskQueue.thread = currentThread;
        Objects.requireNonNull(sequencer).second = executingTaskQueue;
        sequencer = null;
        try {
            Runnable localTask = Objects.requireNonNull(task);
            task = null;
            localTask.run();
            Runnable queuedTask;
            Executor queuedExecutor;
            while ((queuedTask = executingTaskQueue.nextTask) != null
                    && (queuedExecutor = executingTaskQueue.nextExecutor) != null) {
                executingTaskQueue.nextTask = null;
                executingTaskQueue.nextExecutor = null;
                queuedExecutor.execute(queuedTask);
            }
        } finally {
            executingTaskQueue.thread = null;
        }
    }
}
