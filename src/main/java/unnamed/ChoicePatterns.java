package unnamed;

import kotlin.text.Regex;

/**
 * How the options of a random choice tag are written: separated by ';', e.g. "a.com;b.com".
 */
public final class ChoicePatterns {
    public static final Regex separator = new Regex(";");

    private ChoicePatterns() {
    }
}
