package unnamed;

import java.net.URI;

/**
 * The target of a proxy request: for CONNECT, host:port (443 when absent); otherwise an absolute
 * URL, whose host and port (80 when absent) are dialled and whose path and query are sent on.
 */
public final class ProxyRequest {
    public final String host;
    public final int port;
    public final String path;

    public ProxyRequest(String target, String method) {
        if (method.equalsIgnoreCase("CONNECT")) {
            // An IPv6 host is in brackets, so only a colon after "]" starts the port.
            int colon = target.lastIndexOf(':');
            boolean hasPort = colon > target.lastIndexOf(']');
            host = unbracket(hasPort ? target.substring(0, colon) : target);
            port = hasPort ? Integer.parseInt(target.substring(colon + 1)) : 443;
            path = target;
        } else {
            URI uri = URI.create(target);
            if (uri.getHost() == null) {
                throw new IllegalArgumentException("No host in proxy request target " + target);
            }
            host = unbracket(uri.getHost());
            port = uri.getPort() != -1 ? uri.getPort() : 80;
            String rawPath = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            path = uri.getRawQuery() == null ? rawPath : rawPath + "?" + uri.getRawQuery();
        }
    }

    private static String unbracket(String host) {
        return host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
    }
}
