package unnamed;

/**
 * Decides whether the app may be used.
 */
public final class AppGate {
}
