package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** An executor that hands each task on to the executor service it wraps; kind names the role it plays. */
public final class ExecutorWrapper implements Executor {
    public final int kind;
    public final ExecutorService delegate;

    public ExecutorWrapper(int kind, ExecutorService delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
