package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetPingResult: the page reads the last ping result. */
public final class PingResultHandler {
    public final MainHolder holder;

    public PingResultHandler(MainHolder holder) {
        this.holder = holder;
    }

    /** "" until a ping has run. */
    @JavascriptInterface
    public final String execute() {
        return holder.app.pingResult.getValue();
    }
}
