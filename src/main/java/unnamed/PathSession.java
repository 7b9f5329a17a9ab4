package unnamed;

import java.net.InetSocketAddress;

/** What a probe found about the path to a BHTTP server: the address reached and the connect time. */
public final class PathSession {
    public final InetSocketAddress address;
    public final long connectMillis;

    public PathSession(InetSocketAddress address, long connectMillis) {
        this.address = address;
        this.connectMillis = connectMillis;
    }
}
