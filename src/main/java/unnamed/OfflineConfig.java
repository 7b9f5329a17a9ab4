package unnamed;

/**
 * The config the app uses without a server.
 */
public final class OfflineConfig {
}
