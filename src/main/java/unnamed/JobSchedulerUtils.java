/*
 * Wraps two JobScheduler calls so that their failures are logged under WorkManager's tag instead
 * of thrown. One lists pending jobs filtered to SystemJobService, the other cancels a job by id.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** WorkManager's JobScheduler helpers (from androidx.work's SystemJobScheduler). */
public final class JobSchedulerUtils {
    public static final String TAG = Logger.tagWithPrefix("SystemJobScheduler");

    private JobSchedulerUtils() {
    }

    /** The pending jobs that WorkManager's job service runs, or null when the device can't list them. */
    public static ArrayList<JobInfo> getPendingJobs(Context context, JobScheduler jobScheduler) {
        List<JobInfo> pending = null;
        try {
            pending = jobScheduler.getAllPendingJobs();
        } catch (Throwable e) {
            Logger.get().error(TAG, "getAllPendingJobs() is not reliable on this device.", e);
        }
        // Null covers both a failed call and a scheduler that returned null, so callers must
        // handle null either way.
        if (pending == null) {
            return null;
        }
        ArrayList<JobInfo> jobs = new ArrayList<>(pending.size());
        ComponentName service = new ComponentName(context, SystemJobService.class);
        for (JobInfo job : pending) {
            // Calling equals on the known component means a job with a null service is skipped
            // instead of throwing. Jobs of other components are dropped.
            if (service.equals(job.getService())) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    /** Cancels the job; a failure is logged. */
    public static void cancelJob(JobScheduler jobScheduler, int id) {
        try {
            jobScheduler.cancel(id);
        } catch (Throwable e) {
            // For id 42 the message reads "Exception while trying to cancel job (42)".
            Logger.get().error(TAG, String.format(Locale.getDefault(), "Exception while trying to cancel job (%d)", id), e);
        }
    }
}
