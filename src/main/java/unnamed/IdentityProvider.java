/*
 * Reports what kind of network is active and who operates the mobile network. networkData builds
 * on networkType and returns a JSON string. Both methods read system services through the
 * application context stored at construction.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides the device's network identity.
 */
public final class IdentityProvider {
    private final Context context;

    public IdentityProvider(Context context) {
        // The application context is kept so that a provider built from an Activity does not hold
        // that Activity alive.
        this.context = context.getApplicationContext();
    }

    /** "WIFI", "MOBILE", "ETHERNET", "VPN", "OTHER", or "NONE" without an active network. */
    public String networkType() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : connectivity.getNetworkCapabilities(network);
        // Both no active network and a network without capabilities give "NONE".
        if (caps == null) {
            return "NONE";
        }
        // The order of the checks settles overlaps: a network with both VPN and Wi-Fi transports
        // counts as VPN, and one with both Wi-Fi and cellular counts as WIFI.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return "VPN";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "OTHER";
    }

    /** The network as a JSON object: type, carrier (operator name), operator code and country. */
    public String networkData() {
        // Without a telephony service, carrier, operator and country are all empty strings.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        JSONObject data = new JSONObject();
        try {
            data.put("type", networkType());
            data.put("carrier", telephony == null ? "" : telephony.getNetworkOperatorName());
            data.put("operator", telephony == null ? "" : telephony.getNetworkOperator());
            data.put("country", telephony == null ? "" : telephony.getNetworkCountryIso());
        } catch (JSONException error) {
            // put throws the checked JSONException, so it is rethrown unchecked and callers need
            // no handler.
            throw new IllegalStateException(error);
        }
        // Without telephony on Wi-Fi, the result is
        // {"type":"WIFI","carrier":"","operator":"","country":""}.
        return data.toString();
    }
}
