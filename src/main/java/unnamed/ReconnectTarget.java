package unnamed;

/**
 * What a reconnect goes back to.
 */
public final class ReconnectTarget {
}
