package unnamed;

/** A SOCKS5 request: its command (1 CONNECT, 2 BIND, 3 UDP ASSOCIATE) and destination. */
public final class SocksRequest {
    public final int command;
    public final String host;
    public final int port;

    public SocksRequest(int command, String host, int port) {
        this.command = command;
        this.host = host;
        this.port = port;
    }
}
