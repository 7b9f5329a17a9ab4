package unnamed;

import androidx.work.impl.utils.ForceStopRunnable;

/**
 * Background WorkManager checks, picked by kind. 0: after a force stop or a restore, reschedules
 * the host's work, retrying a failing database a few times (androidx.work's ForceStopRunnable).
 */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RetryRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        WorkSchedulerHost host = (WorkSchedulerHost) target;
        new ForceStopRunnable(host.context, host.workManager).run();
    }
}
