package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.replace(old, new, ignoreCase), under the name the shrunk code gives it. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
