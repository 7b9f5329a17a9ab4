package unnamed;

/** The import screen's add-route button, as an event of SettingsViewModel: opens the config picker. */
public final class AddRouteClick {
    public static final AddRouteClick INSTANCE = new AddRouteClick();

    private AddRouteClick() {
    }
}
