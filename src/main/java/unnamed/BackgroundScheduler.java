package unnamed;

/**
 * Schedules the app's background work.
 */
public final class BackgroundScheduler {
}
