/*
 * A stateless static pass-through: dispatch hands its three arguments unchanged to
 * Schedulers.schedule, and the private constructor means the class is never instantiated.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Hands eligible work to WorkManager's schedulers (androidx.work.impl.Schedulers). */
public final class SchedulerDispatcher {
    private SchedulerDispatcher() {
    }

    public static void dispatch(Configuration configuration, WorkDatabase database, List<Scheduler> schedulers) {
        Schedulers.schedule(configuration, database, schedulers);
    }
}
