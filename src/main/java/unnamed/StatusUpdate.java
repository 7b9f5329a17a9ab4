package unnamed;

/**
 * A status the remote API client sends to the server.
 */
public final class StatusUpdate {
}
