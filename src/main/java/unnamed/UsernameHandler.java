package unnamed;

import android.webkit.JavascriptInterface;

/** DtUsername: the page reads and writes the username kept in SettingsStore. */
public final class UsernameHandler {
    public final SettingsAdapter host;

    public UsernameHandler(SettingsAdapter host) {
        this.host = host;
    }

    @JavascriptInterface
    public final String get() {
        return ((SettingsStore) host.settings).usernameFlow.getValue();
    }

    /** JavaScript calls arrive off the UI thread, so the update is handed to it. */
    @JavascriptInterface
    public final void set(String data) {
        MainThread.runOnUiThread(() -> {
            ((SettingsStore) host.settings).setUsername(data);
            return NoOp.INSTANCE;
        });
    }
}
