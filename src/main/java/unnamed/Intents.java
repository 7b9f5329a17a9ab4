package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Intent helpers. */
public final class Intents {
    private Intents() {
    }

    /** Starts the service as a foreground service where the system requires it (Android 8 on). */
    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
