package unnamed;

/** A wall-clock timestamp in milliseconds, as Clock2 reads it. */
public final class qb3 {
    public final long millis;

    public qb3(long millis) {
        this.millis = millis;
    }
}
