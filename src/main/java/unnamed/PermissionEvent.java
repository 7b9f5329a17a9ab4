package unnamed;

/**
 * The import screen's hotspot switch, as an EventBus event: start the hotspot proxy on
 * prefs.flags (the port) when enabled is true, stop it otherwise.
 */
public final class PermissionEvent {
    public final NotificationPrefs prefs;
    public final boolean enabled;

    public PermissionEvent(NotificationPrefs prefs, boolean enabled) {
        this.prefs = prefs;
        this.enabled = enabled;
    }
}
