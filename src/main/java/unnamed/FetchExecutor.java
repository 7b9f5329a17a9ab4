package unnamed;

import java.util.concurrent.Executor;

/** The executor on which a stored file is read and written. */
public interface FetchExecutor extends Executor {
}
