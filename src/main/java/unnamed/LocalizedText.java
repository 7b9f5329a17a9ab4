package unnamed;

/**
 * One translated text: its key, its text (HTML markup allowed) and the arguments it was formatted
 * with, null until formatted.
 */
public final class LocalizedText {
    public final String key;
    public final String text;
    public final Object[] args;

    public LocalizedText(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    /** The text with its %-placeholders filled, e.g. "IP: %s" with "10.0.0.2" gives "IP: 10.0.0.2". */
    public LocalizedText format(Object... args) {
        return new LocalizedText(key, String.format(text, args), args);
    }

    /** The text with its markup applied. */
    public CharSequence toCharSequence() {
        return TextParser.parse(text);
    }
}
