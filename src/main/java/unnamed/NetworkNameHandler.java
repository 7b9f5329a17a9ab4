package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.webkit.JavascriptInterface;

/** DtGetNetworkName: the page reads the name of the network in use: the Wi-Fi name, or the mobile carrier. */
public final class NetworkNameHandler {
    public final MainHolder holder;

    public NetworkNameHandler(MainHolder holder) {
        this.holder = holder;
    }

    /**
     * On Wi-Fi the network's name without its quotes (Android reports "<unknown ssid>" without the
     * location permission); otherwise the carrier's name, "" without one.
     */
    @JavascriptInterface
    public final String execute() {
        Context context = holder.app.context;
        if ("WIFI".equals(new IdentityProvider(context).networkType())) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String ssid = wifi.getConnectionInfo().getSSID();
            return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() >= 2 ? ssid.substring(1, ssid.length() - 1) : ssid;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }
}
