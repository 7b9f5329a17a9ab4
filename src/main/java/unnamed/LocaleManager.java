package unnamed;

/**
 * Manages the app's language.
 */
public final class LocaleManager {
}
