package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

/** WorkManager's own JobScheduler namespace (API 34 and above). */
public final class JobSchedulerCompat {
    private static final String NAMESPACE = "androidx.work.systemjobscheduler";

    private JobSchedulerCompat() {
    }

    /** The job scheduler of WorkManager's namespace. */
    public static JobScheduler from(Context context) {
        return ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).forNamespace(NAMESPACE);
    }
}
