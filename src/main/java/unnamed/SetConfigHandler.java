package unnamed;

import android.webkit.JavascriptInterface;

/** DtSetConfig: the page selects the config with the given id. */
public final class SetConfigHandler {
    public final VpnHolder holder;

    public SetConfigHandler(VpnHolder holder) {
        this.holder = holder;
    }

    /** Selects on the UI thread; an id the config data does not hold changes nothing. */
    @JavascriptInterface
    public final void execute(int id) {
        MainThread.runOnUiThread(() -> holder.session.selectConfig(id));
    }
}
