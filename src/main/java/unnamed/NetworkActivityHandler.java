/*
 * Gives the page one call that hands an intent for the mobile network operator settings to
 * channel, which launches it.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtStartNetworkActivity: the page opens the mobile network settings. */
public final class NetworkActivityHandler {
    public final SessionContinuation channel;

    public NetworkActivityHandler(SessionContinuation channel) {
        this.channel = channel;
    }

    @JavascriptInterface
    public final void execute() {
        channel.launch(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
    }
}
