package unnamed;

/** The host a gRPC name resolver resolves. */
public final class RequestInfo {
    public final String host;

    public RequestInfo(String host) {
        this.host = host;
    }
}
