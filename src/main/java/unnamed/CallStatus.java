package unnamed;

/** gRPC's Status as the call tracing reads it: whether the call ended well. */
public interface CallStatus {
    boolean isOk();
}
