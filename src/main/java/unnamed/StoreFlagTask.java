package unnamed;

/** Stores whether the app's first-run setup is done (INITIALIZED) in the key-value store. */
public final class StoreFlagTask implements Runnable {
    public final KeyValueStore store;
    public final boolean value;

    public StoreFlagTask(KeyValueStore store, boolean value) {
        this.store = store;
        this.value = value;
    }

    @Override
    public void run() {
        store.putBoolean("INITIALIZED", value);
    }
}
