package unnamed;

/**
 * The channel the remote API's calls go out on.
 */
public final class ApiChannel {
}
