package unnamed;

/** A future whose fields ReferenceFieldUpdaterHelper updates (Guava AbstractFuture). */
public class Holder {
}
