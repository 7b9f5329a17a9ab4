package unnamed;

/** Crashlytics' data collection switch: whether crash data may be sent without the user asking. */
public final class DataCollection {
    public volatile boolean enabled;

    public DataCollection(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
