package unnamed;

/**
 * Network connectivity.
 */
public final class Connectivity {
    private Connectivity() {
    }

    /** Watches the network connection. */
    public static final class Monitor {
    }
}
