package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtIgnoreBatteryOptimizations: the page asks for the app to be left out of battery optimizations. */
public final class BatteryOptimizationHandler {
    public final SessionContinuation channel;

    public BatteryOptimizationHandler(SessionContinuation channel) {
        this.channel = channel;
    }

    /** Asks the user only when the app is still optimized. */
    @JavascriptInterface
    public final void execute() {
        Context context = channel.context();
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!power.isIgnoringBatteryOptimizations(context.getPackageName())) {
            channel.launch(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.getPackageName())));
        }
    }
}
