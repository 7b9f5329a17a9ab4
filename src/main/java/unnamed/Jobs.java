package unnamed;

/** Helpers for background jobs. */
public final class Jobs {
    private Jobs() {
    }

    /** Cancels the job; no job (null) is nothing to release. */
    public static void release(JobHandle job) {
        if (job != null) {
            job.cancel();
        }
    }
}
