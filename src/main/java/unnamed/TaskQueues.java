package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Runs named tasks on an executor; the thread carries the task's name while it runs.
 */
public final class TaskQueues {
    private TaskQueues() {
    }

    public static void execute(Executor executor, String name, Supplier<?> task) {
        executor.execute(() -> {
            Thread thread = Thread.currentThread();
            String previous = thread.getName();
            thread.setName(name);
            try {
                task.get();
            } finally {
                thread.setName(previous);
            }
        });
    }
}
