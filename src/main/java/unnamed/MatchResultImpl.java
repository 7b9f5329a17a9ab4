package unnamed;

import java.util.regex.Matcher;

/**
 * One match of a pattern in input: the matcher, left on that match.
 */
public final class MatchResultImpl {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
