package unnamed;

/**
 * Config syncing.
 */
public final class ConfigSync {
    private ConfigSync() {
    }

    /** Syncs the configs with the server. */
    public static final class Worker {
    }
}
