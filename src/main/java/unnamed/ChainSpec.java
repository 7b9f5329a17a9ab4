package unnamed;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/** What a WorkManager chain of unique work is made of: its runtime, name, conflict policy and requests. */
public final class ChainSpec {
    public final WorkManagerImpl workManager;
    public final String name;
    public final ExistingWorkPolicy policy;
    public final List<? extends WorkRequest> work;

    public ChainSpec(WorkManagerImpl workManager, String name, ExistingWorkPolicy policy, List<? extends WorkRequest> work) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.work = work;
    }
}
