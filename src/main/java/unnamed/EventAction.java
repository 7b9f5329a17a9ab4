package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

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

    /** Hands each event received (with its value) to handler until the returned session is released. */
    public static AutoReleaser register(Context context, BiConsumer<EventAction, String> handler) {
        Context app = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context received, Intent intent) {
                handler.accept(valueOf(intent.getStringExtra("event")), intent.getStringExtra("value"));
            }
        };
        IntentFilter filter = new IntentFilter(app.getPackageName() + ".EVENT");
        // The broadcasts are limited to this package, so the receiver need not be exported.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
        return new AutoReleaser(new BranchLambda(9, app, receiver));
    }
}
