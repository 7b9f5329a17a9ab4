package unnamed;

/** The import screen's disconnect button, as an action for SettingsViewModel. */
public final class DisconnectAction {
    public static final DisconnectAction INSTANCE = new DisconnectAction();

    private DisconnectAction() {
    }
}
