/*
 * Gives page JavaScript one call that opens the system access point (APN) settings through
 * channel.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtStartApnActivity: the page opens the access point (APN) settings. */
public final class ApnActivityHandler {
    public final SessionContinuation channel;

    public ApnActivityHandler(SessionContinuation channel) {
        this.channel = channel;
    }

    @JavascriptInterface
    public final void execute() {
        // The intent names only the settings action, so channel.launch decides how the screen gets
        // started.
        channel.launch(new Intent(Settings.ACTION_APN_SETTINGS));
    }
}
