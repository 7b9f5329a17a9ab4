package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.function.BiConsumer;

/**
 * App events, told to the app's own receivers as a broadcast limited to this package: action
 * PACKAGE.EVENT with extras "event" (the name) and "value".
 */
public enum EventAction {
    AdsTimerUpdated,
    AirplaneModeRequest;

    public void dispatch(Context context, String value) {
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent(pkg + ".EVENT").setPackage(pkg).putExtra("event", name()).putExtra("value", value));
    }

    /** Hands each event received (with its value) to handler for as long as the app runs. */
    public static void register(Context context, BiConsumer<EventAction, String> handler) {
        Context app = context.getApplicationContext();
        InteractiveIpcBroadcaster.listen(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context received, Intent intent) {
                handler.accept(valueOf(intent.getStringExtra("event")), intent.getStringExtra("value"));
            }
        }, app.getPackageName() + ".EVENT");
    }
}
