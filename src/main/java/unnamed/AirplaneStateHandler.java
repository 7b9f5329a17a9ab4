/*
 * Lets page JavaScript read the airplane mode setting as a boolean.
 */
package unnamed;

import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtAirplaneState: the page reads whether airplane mode is on. */
public final class AirplaneStateHandler {
    public final MainHolder holder;

    public AirplaneStateHandler(MainHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final boolean execute() {
        // An unset value defaults to 0 and reads as off. Any nonzero value counts as on.
        return Settings.Global.getInt(holder.app.context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
