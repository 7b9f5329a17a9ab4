package unnamed;

/**
 * Runs the app's jobs.
 */
public final class JobExecutor {
}
