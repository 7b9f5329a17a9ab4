/*
 * Converts milliseconds to nanoseconds; TimeUnit saturates at Long limits instead of overflowing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Durations, kept as nanoseconds.
 */
public final class DurationUtils {
    private DurationUtils() {
    }

    public static long fromMillis(long millis) {
        return TimeUnit.MILLISECONDS.toNanos(millis);
    }
}
