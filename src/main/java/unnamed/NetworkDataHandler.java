package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetNetworkData: the page reads the network in use and the carrier as JSON. */
public final class NetworkDataHandler {
    public final IdentityProvider identity;

    public NetworkDataHandler(IdentityProvider identity) {
        this.identity = identity;
    }

    @JavascriptInterface
    public final String execute() {
        return identity.networkData();
    }
}
