package unnamed;

/**
 * Text forms of the app's results for the page bridges; an instance is the update that sets the
 * error flag of a ConnectionController's settings.
 */
public final class Notifier2 implements EventHandler {
    public final boolean error;

    public Notifier2(boolean error) {
        this.error = error;
    }

    /** The given ConnectionSettings with this error flag. */
    @Override
    public Object invoke(Object settings) {
        return ((ConnectionSettings) settings).withError(error);
    }

    /** Asks the screens to show their state again, through the EventBus. */
    public static void update() {
        EventBus.post(EventBus.REFRESH);
    }

    /** The hotspot state as a JSON object, e.g. {"running":true,"port":8578}. */
    public static String serialize(ScriptResult result) {
        return "{\"running\":" + result.running + ",\"port\":" + result.port + "}";
    }
}
