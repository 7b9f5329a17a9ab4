/*
 * Reads the system time in milliseconds and wraps it as a WallClockTime.
 */
package unnamed;

public final class WallClock {
    public static final WallClock INSTANCE = new WallClock();

    public static WallClockTime now() {
        long millis = System.currentTimeMillis();
        return new WallClockTime(millis);
    }
}
