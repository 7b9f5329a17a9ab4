package unnamed;

import androidx.work.impl.WorkContinuationImpl;

import java.util.HashSet;
import java.util.List;

/** A WorkManager continuation (androidx.work.impl.WorkContinuationImpl) as its enqueue task reads it. */
public final class WorkChain {
    public final WorkContinuationImpl continuation;
    public final WorkEnvironment environment;
    /** The ids of this chain's own requests. */
    public final List<String> ids;

    public WorkChain(WorkContinuationImpl continuation) {
        this.continuation = continuation;
        this.environment = new WorkEnvironment(continuation.getWorkManagerImpl());
        this.ids = continuation.getIds();
    }

    /** The ids of every request that the chain's parents enqueue before it. */
    public static HashSet<String> getPrerequisites(WorkChain chain) {
        return new HashSet<>(WorkContinuationImpl.prerequisitesFor(chain.continuation));
    }
}
