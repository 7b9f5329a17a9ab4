package unnamed;

import android.webkit.JavascriptInterface;

/** DtClearLogs: the page empties the app log. */
public final class ClearLogsHandler {
    public final MainHolder holder;

    public ClearLogsHandler(MainHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final void execute() {
        holder.app.logs.clear();
    }
}
