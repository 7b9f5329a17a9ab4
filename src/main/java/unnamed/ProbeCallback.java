package unnamed;


/** Keeps a ping's latency ("-1 ms" when every try failed) for the ping card and DtGetPingResult. */
public final class ProbeCallback {
    public final AppComponent app;

    public ProbeCallback(AppComponent app) {
        this.app = app;
    }

    public void onResult(long latency) {
        app.pingResult.set(latency + " ms");
    }
}
