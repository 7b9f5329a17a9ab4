/*
 * Wraps a fixed notification state so that each call to createNotificationState returns a new
 * VariantHolder of the notificationState kind carrying it.
 */
package unnamed;

public final class NotificationStateSupplier extends VariantSource {
    public final NotificationState state;

    public NotificationStateSupplier(NotificationState state) {
        this.state = state;
    }

    @Override
    public final VariantHolder createNotificationState() {
        return new VariantHolder(VariantKinds.notificationState, this.state);
    }
}
