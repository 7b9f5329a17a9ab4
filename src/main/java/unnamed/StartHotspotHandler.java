package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

/** DtStartHotSpotService: the page starts the hotspot proxy. */
public final class StartHotspotHandler {
    public final Context context;
    public final HotspotManager hotspot;

    public StartHotspotHandler(Context context, HotspotManager hotspot) {
        this.context = context;
        this.hotspot = hotspot;
    }

    /** On the given port, or on 8578 when the page gives none (0 or less). */
    @JavascriptInterface
    public final void execute(int port) {
        hotspot.start(context, port > 0 ? port : HotspotManager.DEFAULT_PORT);
    }
}
