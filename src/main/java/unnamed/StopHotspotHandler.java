/*
 * Stops the HotspotManager's proxy when JavaScript calls execute, passing no arguments.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtStopHotSpotService: the page stops the hotspot proxy. */
public final class StopHotspotHandler {
    public final HotspotManager hotspot;

    public StopHotspotHandler(HotspotManager hotspot) {
        this.hotspot = hotspot;
    }

    @JavascriptInterface
    public final void execute() {
        hotspot.stop();
    }
}
