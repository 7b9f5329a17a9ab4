package unnamed;

/**
 * Installs downloaded app updates.
 */
public final class AppInstaller {
}
