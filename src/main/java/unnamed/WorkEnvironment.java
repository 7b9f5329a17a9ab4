package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/** WorkManager's runtime (androidx.work.impl.WorkManagerImpl) seen through the parts its tasks use. */
public final class WorkEnvironment {
    public final WorkManagerImpl workManager;
    public final Context context;
    public final WorkDatabase database;
    /** WorkManager's configuration. */
    public final Configuration executor;
    /** The schedulers that new work is handed to. */
    public final List<Scheduler> settings;

    public WorkEnvironment(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.context = workManager.getApplicationContext();
        this.database = workManager.getWorkDatabase();
        this.executor = workManager.getConfiguration();
        this.settings = workManager.getSchedulers();
    }
}
