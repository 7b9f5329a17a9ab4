package unnamed;

import android.content.Context;
import android.content.Intent;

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
}
