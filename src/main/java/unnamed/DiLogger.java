package unnamed;

import android.util.Log;

/**
 * The DI container's logger: writes its messages to logcat.
 */
public final class DiLogger {
    private static final String TAG = "DI";

    private DiLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
