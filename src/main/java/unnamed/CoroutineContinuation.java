package unnamed;

import kotlin.coroutines.Continuation;

/** A Kotlin continuation of a suspending call. */
public interface CoroutineContinuation extends Continuation<Object> {
}
