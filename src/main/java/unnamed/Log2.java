package unnamed;

import android.util.Log;

/**
 * The DI container's logger: writes its messages to logcat.
 */
public final class Log2 {
    private static final String TAG = "DI";

    private Log2() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
