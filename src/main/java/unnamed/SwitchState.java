package unnamed;

/** State of a switch on the settings screen: its status text, description and flags. */
public final class SwitchState {
    public final String status;
    public final String description;
    public final boolean notificationsEnabled;
    public final boolean deactivateEnabled;
    public final boolean enabled;

    public SwitchState(String status, String description, boolean notificationsEnabled,
            boolean deactivateEnabled, boolean enabled) {
        this.status = status;
        this.description = description;
        this.notificationsEnabled = notificationsEnabled;
        this.deactivateEnabled = deactivateEnabled;
        this.enabled = enabled;
    }

    /**
     * A copy of state with the given values; bit i of keep (status 1, description 2,
     * notificationsEnabled 4, deactivateEnabled 8, enabled 16) keeps state's own value instead.
     */
    public static SwitchState copy(SwitchState state, String status, String description,
            boolean notificationsEnabled, boolean deactivateEnabled, boolean enabled, int keep) {
        return new SwitchState(
                (keep & 1) != 0 ? state.status : status,
                (keep & 2) != 0 ? state.description : description,
                (keep & 4) != 0 ? state.notificationsEnabled : notificationsEnabled,
                (keep & 8) != 0 ? state.deactivateEnabled : deactivateEnabled,
                (keep & 16) != 0 ? state.enabled : enabled);
    }
}
