package unnamed;

import com.bumptech.glide.util.Util;

/** Glide's main-thread assertion, handed on to Glide's Util. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws IllegalArgumentException when called off the main thread. */
    public static void assertMainThread() {
        Util.assertMainThread();
    }
}
