package unnamed;

/** A running background job that can be cancelled. */
public interface JobHandle {
    void cancel();
}
