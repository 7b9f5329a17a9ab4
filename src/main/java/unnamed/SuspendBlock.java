package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending block taking the continuation, then a value (a Kotlin suspend lambda's invoke). */
public interface SuspendBlock {
    Object invoke(Continuation<Object> continuation, Object value);
}
