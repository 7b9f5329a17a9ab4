/*
 * Gives JavaScript in a WebView a callable execute method that returns the holder's current result
 * serialized to a string.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class JavascriptBridge {
    public final HotspotManager holder;

    public JavascriptBridge(HotspotManager holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final String execute() {
        return Notifier2.serialize(this.holder.result.getValue());
    }
}
