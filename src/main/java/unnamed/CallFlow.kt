package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/**
 * A kotlinx.coroutines flow in the call form that hand-written state machines use: collect takes
 * the caller's continuation and returns COROUTINE_SUSPENDED when it suspends, resuming the caller
 * when it ends.
 */
class CallFlow(val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector, continuation: Continuation<Any?>): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
}
