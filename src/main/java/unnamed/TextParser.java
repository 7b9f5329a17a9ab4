package unnamed;

import android.text.Html;
import android.text.Spanned;

/**
 * Reads text with HTML markup (e.g. "<b>…</b>") into styled text.
 */
public final class TextParser {
    private TextParser() {
    }

    public static Spanned parse(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
