package unnamed;

/**
 * Play services' per-API client that the API manager hands each queued operation; the operations
 * take it only as the client they run against.
 */
public interface ApiClient {
}
