package unnamed;

import androidx.work.Logger;
import androidx.work.impl.utils.EnqueueRunnable;

/** WorkManager's enqueue step (androidx.work.impl.utils.EnqueueRunnable). */
public final class ContinuationUtils {
    public static final String TAG = Logger.tagWithPrefix("EnqueueRunnable");

    private ContinuationUtils() {
    }

    /** Writes the chain and its parents into the work database; true when new work needs scheduling. */
    public static boolean needsScheduling(WorkChain chain) {
        return new EnqueueRunnable(chain.continuation).addToDatabase();
    }
}
