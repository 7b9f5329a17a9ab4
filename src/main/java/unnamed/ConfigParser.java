package unnamed;

/**
 * Reads configs from their stored form.
 */
public final class ConfigParser {
}
