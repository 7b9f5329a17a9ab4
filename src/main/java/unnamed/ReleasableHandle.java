package unnamed;

/** A handle that its holders release when they are done with it. */
public abstract class ReleasableHandle {
    public abstract void release();
}
