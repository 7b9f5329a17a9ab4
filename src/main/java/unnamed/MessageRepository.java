package unnamed;

/**
 * Keeps the messages the app received.
 */
public final class MessageRepository {
}
