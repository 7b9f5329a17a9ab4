package unnamed;

/**
 * The app config's flags as a screen receives them: each setting's value in the key-value store,
 * where the app config is kept (AppConfigManager.apply), or the setting's default while unset.
 */
public final class FlagSnapshot {
    private final KeyValueStore store;

    public FlagSnapshot(KeyValueStore store) {
        this.store = store;
    }

    public Object get(Setting setting) {
        Object value = store.get(setting.key);
        return value != null ? value : setting.defaultValue;
    }
}
