package unnamed;

/**
 * Caches the configs the app received.
 */
public final class ConfigCache {
}
