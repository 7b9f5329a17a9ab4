package unnamed;

import java.util.regex.Matcher;

/**
 * One match of a pattern in a text, read through the matcher that found it.
 */
public final class PatternMatch {
    public final Matcher matcher;

    public PatternMatch(Matcher matcher) {
        this.matcher = matcher;
    }

    /** The text of each group, the whole match first. */
    public MatchGroups groupValues() {
        return new MatchGroups(matcher);
    }
}
