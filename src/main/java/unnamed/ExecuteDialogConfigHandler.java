/*
 * Lets page script open the config picker, posting the session's openConfigDialog to the UI
 * thread, since JavascriptInterface calls arrive off it.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/** DtExecuteDialogConfig: the page opens the config picker. */
public final class ExecuteDialogConfigHandler {
    public final VpnHolder holder;

    public ExecuteDialogConfigHandler(VpnHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public final void execute() {
        MainThread.runOnUiThread(() -> {
            holder.session.openConfigDialog();
            return NoOp.INSTANCE;
        });
    }
}
