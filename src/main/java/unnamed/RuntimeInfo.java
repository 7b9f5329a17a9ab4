package unnamed;

/**
 * Information about the running app.
 */
public final class RuntimeInfo {
}
