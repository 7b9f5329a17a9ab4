package unnamed;

/** A suspending block taking the continuation, then a value (a Kotlin suspend lambda's invoke). */
public interface SuspendBlock {
    Object invoke(CoroutineContinuation continuation, Object value);
}
