package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The translated texts in use, by key. Callers fall back to their built-in text for a key that
 * is missing.
 */
public final class Localization {
    private static volatile Localization current = new Localization(Collections.emptyMap());

    public final Map<String, LocalizedText> texts;

    public Localization(Map<String, LocalizedText> texts) {
        this.texts = texts;
    }

    public static Localization current() {
        return current;
    }

    /** The current translation of the text's key, or the text itself when there is none. */
    public static LocalizedText lookup(LocalizedText builtIn) {
        LocalizedText text = current.texts.get(builtIn.key);
        return text != null ? text : builtIn;
    }
}
