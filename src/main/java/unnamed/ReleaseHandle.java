package unnamed;

/** Something held while a task runs and given back when it ends. */
public interface ReleaseHandle {
    void release();
}
