/*
 * Rewrites text by replacing every "[random=...]" tag through Kotlin's Regex.replace. An
 * IndexedFunction builds each replacement.
 */
package unnamed;

import kotlin.text.Regex;

public final class RandomTagResolver implements TextProcessor {
    /**
     * The lazy group stops at the first ']'. For example, "[random=a|b] x]" matches only up to
     * "b]".
     */
    public static final Regex RANDOM_TAG_PATTERN = new Regex("\\[random=(.*?)]");
    public static final Regex EMPTY_PATTERN = new Regex("");

    @Override
    public final String process(final String s, final ProcessingContext context) {
        final IndexedFunction replacement = new IndexedFunction(20);
        return RandomTagResolver.RANDOM_TAG_PATTERN.replace(s, replacement);
    }
}
