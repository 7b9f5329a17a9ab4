package unnamed;

/**
 * Keeps the app's usage-tracking records.
 */
public final class TrackingRepository {
}
