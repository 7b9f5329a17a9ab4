package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Starts one-off background threads. */
public final class BackgroundTask {
    private BackgroundTask() {
    }

    /** Starts a thread called name that runs block. */
    public static Thread startThread(String name, boolean daemon, Function0<Unit> block) {
        Thread thread = new Thread(block::invoke, name);
        thread.setDaemon(daemon);
        thread.start();
        return thread;
    }
}
