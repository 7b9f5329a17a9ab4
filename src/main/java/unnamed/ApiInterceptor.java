package unnamed;

/**
 * Sees every call the remote API client makes.
 */
public final class ApiInterceptor {
}
