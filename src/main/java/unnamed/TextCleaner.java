package unnamed;

import java.util.regex.Pattern;

/** A Kotlin Regex as the shrunk build keeps it; PATTERN matches runs of white space and line breaks. */
public final class TextCleaner {
    public static final TextCleaner PATTERN = new TextCleaner("\\s+");

    public final Pattern nativePattern;

    public TextCleaner(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }
}
