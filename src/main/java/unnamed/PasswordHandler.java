package unnamed;

import android.webkit.JavascriptInterface;

/** DtPassword: the page reads and writes the password kept in SettingsStore. */
public final class PasswordHandler {
    public final SettingsAdapter host;

    public PasswordHandler(SettingsAdapter host) {
        this.host = host;
    }

    @JavascriptInterface
    public final String get() {
        return ((SettingsStore) host.settings).passwordFlow.getValue();
    }

    /** JavaScript calls arrive off the UI thread, so the update is handed to it. */
    @JavascriptInterface
    public final void set(String data) {
        MainThread.runOnUiThread(() -> {
            ((SettingsStore) host.settings).setPassword(data);
            return NoOp.INSTANCE;
        });
    }
}
