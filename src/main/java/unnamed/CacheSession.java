package unnamed;

/**
 * A versioned store's storage: the blob and the key its version is kept under.
 */
public final class CacheSession {
    public final KeyValueStore prefs;
    public final String versionKey;
    public final StoredBlob data;

    public CacheSession(KeyValueStore prefs, String dataKey, String versionKey, EventHandler serializer, EventHandler parser) {
        this.prefs = prefs;
        this.versionKey = versionKey;
        this.data = new StoredBlob(prefs, dataKey, serializer, parser);
    }
}
