package unnamed;

/** Kotlin's Int.toDuration: a count of some unit as a duration in nanoseconds. */
public final class TimeConverter {
    private TimeConverter() {
    }

    public static long convert(int value, TimeScale scale) {
        return scale.unit.toNanos(value);
    }
}
