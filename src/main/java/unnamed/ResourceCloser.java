package unnamed;

/** Closes an instance that its owner made or opened: gRPC's shared resource close, Glide's FileOpener close. */
public interface ResourceCloser {
    void close(Object instance);
}
