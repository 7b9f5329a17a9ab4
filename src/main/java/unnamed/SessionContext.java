package unnamed;

/**
 * The session a remote API call runs in.
 */
public final class SessionContext {
}
