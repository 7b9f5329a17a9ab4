package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's coerceIn for ints, under the name the BHTTP code calls. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
