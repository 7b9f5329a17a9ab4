package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/** Terminal flow operators in call form (see CallFlow). */
object StreamOps {
    /**
     * The first value of the flow (kotlinx.coroutines first()), or COROUTINE_SUSPENDED while it
     * waits; the value then goes to continuation.
     */
    fun awaitValue(flow: CallFlow, continuation: Continuation<Any?>): Any? =
        (suspend { flow.flow.first() }).startCoroutineUninterceptedOrReturn(continuation)
}
