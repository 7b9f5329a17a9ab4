/*
 * Copies each element into a same-length long array via Number.longValue, so Integers widen; a
 * non-Number or null element throws.
 */
package unnamed;

import java.util.List;

/** Kotlin's Collection<Long>.toLongArray(). */
public final class CollectionConversions {
    private CollectionConversions() {
    }

    public static long[] toLongArray(List<?> values) {
        long[] out = new long[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((Number) values.get(i)).longValue();
        }
        return out;
    }
}
