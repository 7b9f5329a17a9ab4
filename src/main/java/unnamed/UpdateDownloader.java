package unnamed;

/**
 * Downloads app updates.
 */
public final class UpdateDownloader {
}
