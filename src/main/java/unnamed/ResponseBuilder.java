package unnamed;

/** Collects the parts of a StreamResponse. */
public final class ResponseBuilder {
    public StatusResponse response;
    public Object metadata;
    public Object headers;
}
