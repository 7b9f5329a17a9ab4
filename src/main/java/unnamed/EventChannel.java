package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Carries the screens' requests to open other activities to the context that starts them. */
public final class EventChannel {
    public final Context context;

    public EventChannel(Context context) {
        this.context = context;
    }

    /**
     * Starts the intent's activity on the UI thread. A device without such an activity leaves a
     * log line and nothing else.
     */
    public void send(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        MainThread.runOnUiThread(() -> {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException error) {
                Log.w("EventChannel", "No activity for " + intent, error);
            }
            return NoOp.INSTANCE;
        });
    }
}
