package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Tells the user of a failure outside any screen (e.g. from the Quick Settings tile) with a toast. */
public final class CrashHandler {
    private CrashHandler() {
    }

    /** Shows the message as a long toast, posted to the main thread. */
    public static void showMessage(Context context, CharSequence message) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_LONG).show());
    }
}
