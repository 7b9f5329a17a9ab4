package unnamed;

/** gRPC's CallTracingTransport: a transport whose calls are counted by its tracer. */
public final class TracedTransport {
    public final Transaction transaction;

    public TracedTransport(Transaction transaction) {
        this.transaction = transaction;
    }
}
