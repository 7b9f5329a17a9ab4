package unnamed;

/**
 * The state of the app's push messaging.
 */
public final class MessagingState {
}
