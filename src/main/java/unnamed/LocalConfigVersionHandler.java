package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetLocalConfigVersion: the page reads the version of the configs kept on the device. */
public final class LocalConfigVersionHandler {
    public final VpnHolder holder;

    public LocalConfigVersionHandler(VpnHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final String execute() {
        return String.valueOf(holder.session.configVersion.getValue());
    }
}
