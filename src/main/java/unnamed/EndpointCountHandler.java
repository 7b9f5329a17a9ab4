package unnamed;

import android.webkit.JavascriptInterface;

/** DtEndpointCount: the page reads how many configs the user can pick from. */
public final class EndpointCountHandler {
    public final VpnHolder holder;

    public EndpointCountHandler(VpnHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final int execute() {
        return holder.session.endpointCount();
    }
}
