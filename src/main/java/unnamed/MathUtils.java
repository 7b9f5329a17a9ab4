package unnamed;

import kotlin.ranges.RangesKt;

/** Integer range helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** value held between min and max, as androidx.core.math.MathUtils.clamp. */
    public static int clamp(int value, int min, int max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }

    /** value held between min and max; throws when min is above max, as Kotlin's coerceIn. */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
