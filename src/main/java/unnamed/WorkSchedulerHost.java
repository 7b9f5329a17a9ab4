package unnamed;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import java.util.concurrent.Executor;

/** WorkManager's runtime as the host of its background start-up checks. */
public final class WorkSchedulerHost {
    public final Context context;
    public final WorkManagerImpl workManager;

    public WorkSchedulerHost(Context context, WorkManagerImpl workManager) {
        this.context = context;
        this.workManager = workManager;
    }

    /** WorkManager's serial background executor. */
    public Executor executor() {
        return workManager.getWorkTaskExecutor().getBackgroundExecutor();
    }
}
