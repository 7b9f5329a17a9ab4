/*
 * Every action goes through one SessionContinuation of kind 6 wrapping an EventChannel for the
 * given context. The VPN settings intent is sent on it directly, and the other screens go through
 * their handler classes, each given that same channel.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system settings screens (and the in-app browser) that the main screen offers. */
public final class SettingsNavigator {
    private final SessionContinuation channel;

    public SettingsNavigator(Context context) {
        // Built once, so each handler below shares this channel and its context.
        this.channel = new SessionContinuation(6, new EventChannel(context));
    }

    public void openVpnSettings() {
        channel.launch(new Intent(Settings.ACTION_VPN_SETTINGS));
    }

    public void requestIgnoreBatteryOptimizations() {
        new BatteryOptimizationHandler(channel).execute();
    }

    public void openApnSettings() {
        new ApnActivityHandler(channel).execute();
    }

    public void openNetworkSettings() {
        new NetworkActivityHandler(channel).execute();
    }

    public void openRadioInfo() {
        new RadioInfoActivityHandler(channel).execute();
    }

    public void openWebView(String url) {
        new WebViewActivityHandler(channel).execute(url);
    }
}
