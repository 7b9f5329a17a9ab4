package unnamed

import kotlin.coroutines.Continuation

/**
 * A suspend block that makes its own coroutine (Kotlin's BaseContinuationImpl.create, as
 * createCoroutineUnintercepted calls it): a fresh continuation of the block for the receiver,
 * resuming completion when the block ends.
 */
interface ActionHolder {
    fun createContinuation(receiver: Any?, completion: Continuation<*>): Continuation<Any?>
}
