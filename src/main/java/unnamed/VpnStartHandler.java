package unnamed;

import android.webkit.JavascriptInterface;

/** DtExecuteVpnStart: the page starts the VPN with the selected config. */
public final class VpnStartHandler {
    public final MainHolder holder;

    public VpnStartHandler(MainHolder holder) {
        this.holder = holder;
    }

    /** Nothing happens when the VPN is already up or on its way. */
    @JavascriptInterface
    public final void execute() {
        ConnectionController connection = holder.app.connection;
        if (!connection.isActive()) {
            connection.start();
        }
    }
}
