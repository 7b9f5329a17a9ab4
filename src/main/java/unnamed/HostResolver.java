package unnamed;

import java.util.List;

/** OkHttp's Dns: the IP addresses of a host name, or an UnknownHostException. */
public interface HostResolver {
    List lookup(String hostname);
}
