package unnamed;

/** Hands the main view model to the page bridges of the VPN, log and app group. */
public final class MainHolder {
    public final AppComponent app;

    public MainHolder(AppComponent app) {
        this.app = app;
    }

    public void checkAppUpdate() {
        app.requestAppUpdateCheck();
    }
}
