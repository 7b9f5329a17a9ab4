package unnamed;

/**
 * The frame reader of an HTTP/2 connection; it applies what it reads to owner.
 */
public final class Http2Reader {
    public final Http2Owner owner;

    public Http2Reader(Http2Owner owner) {
        this.owner = owner;
    }
}
