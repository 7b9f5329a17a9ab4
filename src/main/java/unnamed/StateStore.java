package unnamed;

/**
 * Keeps the app's screen state.
 */
public final class StateStore {
    public Object value;

    /** Sets the state to update unless expected is given and is not the current state. */
    public synchronized boolean updateState(Object expected, Object update) {
        if (expected != null && expected != value) {
            return false;
        }
        value = update;
        return true;
    }
}
