package unnamed;

/**
 * Hears what the remote API client reports.
 */
public final class ClientListener {
}
