package unnamed;

/**
 * The data allowance of the current connection.
 */
public final class NetworkQuota {
}
