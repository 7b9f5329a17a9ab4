/*
 * Immutable pair of byte counts, received then sent, fixed at construction.
 */
package unnamed;

/** Bytes received and sent. */
public final class TrafficSnapshot {
    public final long rxBytes;
    public final long txBytes;

    public TrafficSnapshot(long rxBytes, long txBytes) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
    }
}
