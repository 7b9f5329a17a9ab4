package unnamed;

import android.content.Context;

/**
 * Runs the Quick Settings tile: starts and stops the VPN through the app's VpnControl.
 */
public final class TileController {
    public final Context context;
    public final VpnControl vpnControl;
    /** The Xray core's connection state, with the session it runs. */
    public final ThreadHolder connectionManager = XrayCoreManager.stateHolder;

    public TileController(Context context) {
        this.context = context;
        this.vpnControl = AppGlobals.resolve(VpnControl.class);
    }
}
