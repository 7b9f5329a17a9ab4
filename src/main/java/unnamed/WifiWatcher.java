package unnamed;

/**
 * Watches the Wi-Fi state.
 */
public final class WifiWatcher {
}
