package unnamed;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/** Turns a host name and port into a socket address. */
public interface AddressResolver {
    InetSocketAddress resolve(int port, String host) throws UnknownHostException;
}
