package unnamed;

import java.util.concurrent.Executor;

/** The executor that background work of a component runs on. */
public interface TaskExecutor extends Executor {
}
