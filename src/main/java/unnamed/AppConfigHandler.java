package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetAppConfig: the page reads a value of the app config (the APP_* keys) as text. */
public final class AppConfigHandler {
    /** null when the app config has no such key. */
    @JavascriptInterface
    public final String execute(String key) {
        Object value = AppGlobals.resolve(KeyValueStore.class).get(key);
        return value == null ? null : String.valueOf(value);
    }
}
