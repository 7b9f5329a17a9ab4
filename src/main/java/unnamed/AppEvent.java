package unnamed;

/**
 * An app event for the Application to pass on: which event and its value.
 */
public final class AppEvent {
    public final EventAction action;
    public final String value;

    public AppEvent(EventAction action, String value) {
        this.action = action;
        this.value = value;
    }
}
