package unnamed;

/** A future's listener entry (Guava AbstractFuture.Listener). */
public final class StateValue {
}
