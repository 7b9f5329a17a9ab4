package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetLocalIP: the page reads the device's local IPv4 address. */
public final class LocalIpHandler {
    public final MainHolder holder;

    public LocalIpHandler(MainHolder holder) {
        this.holder = holder;
    }

    /** "" when the device has no such address. */
    @JavascriptInterface
    public final String execute() {
        return AppComponent.localAddress();
    }
}
