package unnamed;

/** A cached BHTTP path and the time (ms since the epoch) it stops being used. */
public final class CacheEntry {
    public final PathSession session;
    public final long expiry;

    public CacheEntry(PathSession session, long expiry) {
        this.session = session;
        this.expiry = expiry;
    }
}
