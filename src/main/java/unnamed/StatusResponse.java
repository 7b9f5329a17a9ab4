package unnamed;

/** gRPC's StatusOr: a value, or the status that stands in for it. */
public final class StatusResponse {
    public final Status status;
    public final Object value;

    public StatusResponse(Status status, Object value) {
        this.status = status;
        this.value = value;
    }
}
