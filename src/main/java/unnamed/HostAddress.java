package unnamed;

/**
 * The host and port a connection goes to.
 */
public final class HostAddress {
    public final String host;
    public final int port;

    public HostAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
