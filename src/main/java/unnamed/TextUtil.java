package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's text checks. */
public final class TextUtil {
    private TextUtil() {
    }

    /** True when the text is empty or only white space. */
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
