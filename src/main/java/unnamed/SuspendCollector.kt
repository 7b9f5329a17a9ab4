/*
 * A two-argument suspend lambda over the SettingsCache store's data. Variant 0 collects that data
 * into a SuspendCollectorHelper wrapping source.cache and ends with Unit. Any other variant awaits
 * one value through StreamOps.awaitValue and returns it. label drives the resume: 0 starts the
 * work, 1 resumes after a suspension, and anything else throws.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendCollector(
    val source: SettingsCache,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambdaBase(2, completion), SuspendLambdaInvoker {
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        // Each call builds a fresh instance, so label starts at 0. The scope is not passed into
        // the new instance.
        return (create(p2 as Continuation<*>, scope) as SuspendCollector).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<*>, p: Any?): Continuation<*> = when (variant) {
        // Only variant 0 is kept; any other variant value becomes 1.
        0 -> SuspendCollector(source, continuation as Continuation<Any?>, 0)
        else -> SuspendCollector(source, continuation as Continuation<Any?>, 1)
    }

    override fun invokeSuspend(p: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        Preconditions.throwOnFailure(p)
                        val collectionPrecomputedState = source.store.getData()
                        val wrappedHandler: AtomicReference<*> = source.cache
                        val collector = SuspendCollectorHelper(wrappedHandler)
                        // label is set before the suspending call, so a later resume enters branch
                        // 1. If collect finishes without suspending, execution falls through to
                        // Unit.
                        label = 1
                        if (collectionPrecomputedState.collect(collector, this) === coroutineSuspended) return coroutineSuspended
                    }
                    1 -> Preconditions.throwOnFailure(p)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        Preconditions.throwOnFailure(p)
                        val collectionPrecomputedState = source.store.getData()
                        label = 1
                        // The awaited result, or COROUTINE_SUSPENDED, becomes the return value of
                        // invokeSuspend directly.
                        StreamOps.awaitValue(collectionPrecomputedState, this)
                    }
                    1 -> {
                        Preconditions.throwOnFailure(p)
                        // On resume, p carries the awaited value, which is returned once
                        // throwOnFailure accepts it.
                        p
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
