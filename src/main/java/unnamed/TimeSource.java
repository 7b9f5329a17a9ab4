package unnamed;

/** gRPC's TimeProvider: a monotonic clock in nanoseconds. */
public interface TimeSource {
    long currentTimeNanos();
}
