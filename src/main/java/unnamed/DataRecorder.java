package unnamed;

/**
 * Records the app's data usage.
 */
public final class DataRecorder {
}
