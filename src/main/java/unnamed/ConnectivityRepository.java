package unnamed;

/**
 * Keeps what the app knows about the network connection.
 */
public final class ConnectivityRepository {
}
