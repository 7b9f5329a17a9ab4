package unnamed;

/** A waiting thread's node in a future's wait list (Guava AbstractFuture.Waiter). */
public final class Node {
}
