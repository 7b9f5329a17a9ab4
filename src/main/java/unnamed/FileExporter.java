package unnamed;

/**
 * Exports files out of the app.
 */
public final class FileExporter {
}
