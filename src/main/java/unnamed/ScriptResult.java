package unnamed;

/** The hotspot proxy's state as the page reads it: running or not, and its port. */
public final class ScriptResult {
    public final boolean running;
    public final int port;

    public ScriptResult(boolean running, int port) {
        this.running = running;
        this.port = port;
    }
}
