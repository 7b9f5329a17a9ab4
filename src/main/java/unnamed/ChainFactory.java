package unnamed;

import androidx.work.impl.WorkContinuationImpl;

/** Builds WorkManager chains (androidx.work.impl.WorkContinuationImpl). */
public final class ChainFactory {
    private ChainFactory() {
    }

    /** A chain of the spec's requests, not yet enqueued. */
    public static WorkContinuationImpl create(ChainSpec spec) {
        return new WorkContinuationImpl(spec.workManager, spec.name, spec.policy, spec.work);
    }
}
