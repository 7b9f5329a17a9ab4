package unnamed;

/**
 * A blob kept under one key, written through its encoder and read back through its decoder.
 */
public final class StoredBlob {
    public final KeyValueStore prefs;
    public final String key;
    public final EventHandler encoder;
    public final EventHandler decoder;

    public StoredBlob(KeyValueStore prefs, String key, EventHandler encoder, EventHandler decoder) {
        this.prefs = prefs;
        this.key = key;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    /** The decoded blob, or null when none is stored. */
    public Object read() {
        byte[] bytes = prefs.getBytes(key);
        return bytes == null ? null : decoder.invoke(bytes);
    }
}
