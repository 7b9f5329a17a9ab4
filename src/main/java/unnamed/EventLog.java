package unnamed;

import android.text.TextUtils;
import android.util.Log;

/** Reports the hotspot proxy's errors to logcat and to the app's log that the logger shows. */
public final class EventLog {
    public void error(String message) {
        Log.e("HotspotProxy", message);
        AppGlobals.resolve(AppComponent.class).logs.add("<font color=\"#FF5252\">" + TextUtils.htmlEncode(message) + "</font>");
    }
}
