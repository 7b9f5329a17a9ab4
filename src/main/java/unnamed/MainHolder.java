package unnamed;

/** Hands the main view model to the page bridges of the VPN, log and app group, and to the config import screen. */
public final class MainHolder {
    public final AppComponent app;
    /** The config import screen's switch state and the controllers its switches act on. */
    public final ControllerHolder connectionState = new ControllerHolder();

    public MainHolder(AppComponent app) {
        this.app = app;
    }

    public ControllerHolder controllers() {
        return connectionState;
    }

    /** Starts the VPN afresh, through the main screen's connection. */
    public void reconnect() {
        app.connection.restart();
    }

    public void checkAppUpdate() {
        app.requestAppUpdateCheck();
    }
}
