package unnamed;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

/** Queues the app's one-off background jobs with WorkManager. */
public final class WorkEnqueuer {
    private WorkEnqueuer() {
    }

    /**
     * Queues one run of worker with input under the unique name, once the network is up. policy is
     * the ExistingWorkPolicy's ordinal (1: KEEP leaves a job already queued under the name).
     */
    public static void enqueueUnique(Context context, Class<? extends ListenableWorker> worker, String name, int policy, Data input, boolean expedited) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker)
                .setInputData(input)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build());
        if (expedited) {
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }
        WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.values()[policy], builder.build());
    }
}
