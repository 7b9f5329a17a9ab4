package unnamed;

/** A source of variants: it makes the notification-state variant that its subclass stands for. */
public abstract class VariantSource {
    public abstract VariantHolder createNotificationState();
}
