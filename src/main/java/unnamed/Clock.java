package unnamed;

/** A source of elapsed time in nanoseconds. */
public abstract class Clock {
    public abstract long elapsedNanos();
}
