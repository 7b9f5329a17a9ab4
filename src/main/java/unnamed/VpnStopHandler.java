package unnamed;

import android.webkit.JavascriptInterface;

/** DtExecuteVpnStop: the page stops the VPN. */
public final class VpnStopHandler {
    public final MainHolder holder;

    public VpnStopHandler(MainHolder holder) {
        this.holder = holder;
    }

    /** Nothing happens when the VPN is already down. */
    @JavascriptInterface
    public final void execute() {
        ConnectionController connection = holder.app.connection;
        if (connection.isActive()) {
            connection.stop();
        }
    }
}
