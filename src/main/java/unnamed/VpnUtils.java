package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** VPN helpers for the Xray core manager. */
public final class VpnUtils {
    private VpnUtils() {
    }

    /** The state's name as it is stored, e.g. "CONNECTED". */
    public static String stateName(ConnectionState state) {
        return state.value;
    }

    /**
     * Hands handler the default network each time it becomes available and null when it is lost,
     * until the returned registration is closed.
     */
    public static AutoCloseable subscribe(Context context, Function1<Network, Unit> handler) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                handler.invoke(network);
            }

            @Override
            public void onLost(Network network) {
                handler.invoke(null);
            }
        };
        manager.registerDefaultNetworkCallback(callback);
        return () -> manager.unregisterNetworkCallback(callback);
    }
}
