package unnamed;

/** The import screen's retry button, as an action for SettingsViewModel. */
public final class RetryAction {
    public static final RetryAction INSTANCE = new RetryAction();

    private RetryAction() {
    }
}
