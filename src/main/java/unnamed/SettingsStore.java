package unnamed;

/**
 * The credentials typed on the main screen (username, password, UUID): kept in the key-value
 * store and observable, so the screen and the page show them again.
 */
public final class SettingsStore {
    private final KeyValueStore store;
    public final StateFlowHolder<String> usernameFlow;
    public final StateFlowHolder<String> passwordFlow;
    public final StateFlowHolder<String> uuidFlow;

    public SettingsStore(KeyValueStore store) {
        this.store = store;
        this.usernameFlow = new StateFlowHolder<>(store.getString("USERNAME", ""));
        this.passwordFlow = new StateFlowHolder<>(store.getString("PASSWORD", ""));
        this.uuidFlow = new StateFlowHolder<>(store.getString("UUID", ""));
    }

    public void setUsername(String value) {
        update("USERNAME", usernameFlow, value);
    }

    public void setPassword(String value) {
        update("PASSWORD", passwordFlow, value);
    }

    public void setUuid(String value) {
        update("UUID", uuidFlow, value);
    }

    /** An unchanged value is neither stored nor published again, so an input echoing it back stops here. */
    private void update(String key, StateFlowHolder<String> flow, String value) {
        if (value.equals(flow.getValue())) {
            return;
        }
        store.putString(key, value);
        flow.set(value);
    }
}
