package unnamed;

import android.webkit.JavascriptInterface;

/** DtTranslateText: the page reads the translated text of a key. */
public final class TranslateHandler {
    /** The key itself when no translation is loaded for it. */
    @JavascriptInterface
    public final String execute(String key) {
        LocalizedText text = Localization.current().texts.get(key);
        return text == null ? key : text.text;
    }
}
