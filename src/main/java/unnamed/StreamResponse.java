package unnamed;

/**
 * gRPC name resolution's result: the addresses or the error, the attributes and the service
 * config.
 */
public final class StreamResponse {
    public final StatusResponse response;
    public final Object metadata;
    public final Object headers;

    public StreamResponse(StatusResponse response, Object metadata, Object headers) {
        this.response = response;
        this.metadata = metadata;
        this.headers = headers;
    }

    public static ResponseBuilder builder() {
        return new ResponseBuilder();
    }
}
