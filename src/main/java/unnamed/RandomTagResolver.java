package unnamed;

public final class RandomTagResolver implements TextProcessor {
    public static final RegexPattern RANDOM_TAG_PATTERN = new RegexPattern("\\[random=(.*?)]");
    public static final RegexPattern EMPTY_PATTERN = new RegexPattern("");

    @Override
    public final String process(final String s, final ProcessingContext context) {
        final IndexedFunction replacement = new IndexedFunction(20);
        return RandomTagResolver.RANDOM_TAG_PATTERN.replace(s, replacement);
    }
}
