package unnamed;

import android.os.StrictMode;

/** The thread priority and StrictMode policy that a worker thread runs its tasks under. */
public final class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityTask(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
