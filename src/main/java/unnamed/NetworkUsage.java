package unnamed;

/**
 * The app's network traffic counters.
 */
public final class NetworkUsage {
}
