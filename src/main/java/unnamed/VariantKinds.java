package unnamed;

/**
 * Kinds of VariantHolder roles that are named rather than written as numbers; each is a kind that
 * no other VariantHolder role takes, so its first holds the wrapped value and nothing else reads it.
 */
public final class VariantKinds {
    /** first holds a NotificationState. */
    public static final int notificationState = 30;

    private VariantKinds() {
    }
}
