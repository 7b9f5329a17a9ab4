package unnamed;

/**
 * emoji2's EmojiCompat, shrunk to what EmojiInputConnection reads: the instance (null until set
 * up; nothing in this build sets it up), the load state and the metadata helper.
 */
public final class EmojiCompat {
    public static volatile EmojiCompat instance;
    public EmojiCompatHelper helper;
    /** 0 loading, 1 succeeded, 2 failed, 3 default (as in EmojiCompat). */
    public int loadState;

    public static EmojiCompat get() {
        EmojiCompat current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }

    public int getLoadState() {
        return loadState;
    }
}
