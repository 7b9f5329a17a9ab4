package unnamed;

/**
 * Keeps the messaging token.
 */
public final class TokenStore {
}
