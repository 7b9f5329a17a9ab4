package unnamed;

/** The import screen's connect button, as an action for SettingsViewModel. */
public final class ConnectAction {
    public static final ConnectAction INSTANCE = new ConnectAction();

    private ConnectAction() {
    }
}
