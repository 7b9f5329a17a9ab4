package unnamed;

import android.webkit.JavascriptInterface;

/** DtShowMenuDialog: the page opens the menu dialog. */
public final class MenuDialogHandler {
    public final MainHolder holder;

    public MenuDialogHandler(MainHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final void execute() {
        holder.app.openMenuDialog();
    }
}
