package unnamed;

/**
 * A GET request for the address its builder holds.
 */
public final class TransportRequest {
    public final String url;

    public TransportRequest(DataTransport builder) {
        this.url = builder.text.toString();
    }
}
