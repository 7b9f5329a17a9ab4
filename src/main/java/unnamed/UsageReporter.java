package unnamed;

/**
 * Reports the app's usage to its server.
 */
public final class UsageReporter {
}
