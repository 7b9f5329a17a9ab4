package unnamed;

import com.google.gson.internal.NumberLimits;

import java.math.BigDecimal;

/** Gson's NumberLimits: the bounds a number's text must keep before it is parsed. */
public final class NumberTextLimits {
    private static final int MAX_NUMBER_STRING_LENGTH = 10_000;

    private NumberTextLimits() {
    }

    /** Throws NumberFormatException when the text is longer than Gson accepts for a number. */
    public static void check(String text) {
        if (text.length() > MAX_NUMBER_STRING_LENGTH) {
            throw new NumberFormatException("Number string too large: " + text.substring(0, 30) + "...");
        }
    }

    /** Parses the text as a BigDecimal within Gson's length and scale bounds. */
    public static BigDecimal toBigDecimal(String text) {
        return NumberLimits.parseBigDecimal(text);
    }
}
