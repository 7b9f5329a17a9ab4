package unnamed;

/**
 * The server endpoint for the user's profile.
 */
public final class ProfileEndpoint {
}
