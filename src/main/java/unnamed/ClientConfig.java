package unnamed;

/**
 * Settings of the remote API client.
 */
public final class ClientConfig {
}
