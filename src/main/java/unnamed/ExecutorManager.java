package unnamed;

import java.util.concurrent.ExecutorService;

/** The list differs' shared background pool, made on first use under LOCK. */
public final class ExecutorManager {
    public static final Object LOCK = new Object();
    public static ExecutorService executor;

    private ExecutorManager() {
    }
}
