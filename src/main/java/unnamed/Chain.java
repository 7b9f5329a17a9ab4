package unnamed;

/** A connection being opened: where it goes and, once an Interceptor made it, the connection. */
public final class Chain {
    public final HostAddress address;
    public final Object connection;

    public Chain(HostAddress address, Object connection) {
        this.address = address;
        this.connection = connection;
    }

    /** The chain carried on with connection made. */
    public static Chain proceed(Chain chain, Object connection) {
        return new Chain(chain.address, connection);
    }
}
