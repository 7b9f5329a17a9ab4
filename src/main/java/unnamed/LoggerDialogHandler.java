package unnamed;

import android.webkit.JavascriptInterface;

/** DtShowLoggerDialog: the page opens the logger dialog. */
public final class LoggerDialogHandler {
    public final MainHolder holder;

    public LoggerDialogHandler(MainHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final void execute() {
        holder.app.openLoggerDialog();
    }
}
