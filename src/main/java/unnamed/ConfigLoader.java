package unnamed;

/**
 * Loads configs for the app.
 */
public final class ConfigLoader {
}
