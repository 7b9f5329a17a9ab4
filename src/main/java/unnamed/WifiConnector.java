package unnamed;

/**
 * Connects to Wi-Fi networks.
 */
public final class WifiConnector {
}
