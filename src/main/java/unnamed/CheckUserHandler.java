package unnamed;

import android.webkit.JavascriptInterface;

/** DtStartCheckUser: the page asks for the user check. */
public final class CheckUserHandler {
    public final MainHolder holder;

    public CheckUserHandler(MainHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final void execute() {
        holder.app.requestCheckUser();
    }
}
