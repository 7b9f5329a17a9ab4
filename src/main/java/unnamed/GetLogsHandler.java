package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetLogs: the page reads the app log, one line per line. */
public final class GetLogsHandler {
    public final MainHolder holder;

    public GetLogsHandler(MainHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final String execute() {
        return holder.app.logs.text();
    }
}
