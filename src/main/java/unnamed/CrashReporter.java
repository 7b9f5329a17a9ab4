package unnamed;

/**
 * Reports the app's crashes.
 */
public final class CrashReporter {
}
