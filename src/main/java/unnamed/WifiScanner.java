package unnamed;

/**
 * Scans for Wi-Fi networks.
 */
public final class WifiScanner {
}
