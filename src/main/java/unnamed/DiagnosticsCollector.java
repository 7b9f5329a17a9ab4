package unnamed;

/**
 * Collects diagnostics about the app.
 */
public final class DiagnosticsCollector {
}
