package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayDeque;

/**
 * Two merged roles: WorkManager's cancel-by-id step (static schedule), and a gRPC name
 * resolver's listener that keeps the last result delivered to it.
 */
public final class WorkScheduler {
    public volatile StreamResponse result;

    /** Keeps the resolver's latest result. */
    public void deliver(StreamResponse response) {
        result = response;
    }

    /**
     * Cancels the work workSpecId and every work that depends on it: unfinished ones are marked
     * CANCELLED, a running one is stopped, and each scheduler drops it.
     */
    public static void schedule(WorkEnvironment env, String workSpecId) {
        WorkDatabase database = env.database;
        WorkSpecDao workSpecs = database.workSpecDao();
        database.beginTransaction();
        try {
            ArrayDeque<String> ids = new ArrayDeque<>();
            ids.add(workSpecId);
            while (!ids.isEmpty()) {
                String id = ids.remove();
                WorkInfo.State state = workSpecs.getState(id);
                if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                    workSpecs.setState(WorkInfo.State.CANCELLED, id);
                }
                ids.addAll(database.dependencyDao().getDependentWorkIds(id));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        env.workManager.getProcessor().stopAndCancelWork(workSpecId);
        for (Scheduler scheduler : env.workManager.getSchedulers()) {
            scheduler.cancel(workSpecId);
        }
    }
}
