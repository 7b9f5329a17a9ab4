package unnamed;

/**
 * Keeps the user's account data.
 */
public final class AccountRepository {
}
