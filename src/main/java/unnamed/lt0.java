package unnamed;

/**
 * emoji2's EmojiCompat, shrunk to what EmojiInputConnection reads: the instance (k, null until
 * set up; nothing in this build sets it up), the load state and the metadata helper (e).
 */
public final class lt0 {
    public static volatile lt0 k;
    public EmojiCompatHelper e;
    /** 0 loading, 1 succeeded, 2 failed, 3 default (as in EmojiCompat). */
    public int loadState;

    public static lt0 a() {
        lt0 instance = k;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public int b() {
        return loadState;
    }
}
