package unnamed;

/** A wall-clock timestamp in milliseconds, as WallClock reads it. */
public final class WallClockTime {
    public final long millis;

    public WallClockTime(long millis) {
        this.millis = millis;
    }
}
