package unnamed;

/** A gRPC DNS name resolver: its target (a RequestInfo) and the listener its results go to (a WorkScheduler). */
public final class StreamCall {
    public final Object info;
    public final Object sink;

    public StreamCall(RequestInfo info, WorkScheduler sink) {
        this.info = info;
        this.sink = sink;
    }
}
