/*
 * Mutable pair of a timestamp and an enabled flag, where the no-argument form starts at zero and
 * disabled.
 */
package unnamed;

public final class FlaggedTimestamp {
    public boolean enabled;
    public long timestamp;

    public FlaggedTimestamp(long timestamp, boolean enabled) {
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    public FlaggedTimestamp() {
        this(0, false);
    }
}
