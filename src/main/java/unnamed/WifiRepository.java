package unnamed;

/**
 * Keeps the known Wi-Fi networks.
 */
public final class WifiRepository {
}
