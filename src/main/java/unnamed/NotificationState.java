package unnamed;

/** A notification state that a NotificationStateSupplier hands out unchanged. */
public final class NotificationState {
}
