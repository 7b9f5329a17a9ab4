package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase

/**
 * Base of a suspend lambda written out as a state machine (Kotlin's SuspendLambda): create makes a
 * fresh instance for a call, invokeSuspend runs the body from its label and returns
 * COROUTINE_SUSPENDED when it suspends. resumeWith is the resume loop of Kotlin's
 * BaseContinuationImpl: it runs the body with the result (the value, or a failure that the body
 * rethrows) and hands the outcome to the completion.
 */
abstract class SuspendLambdaBase(
    override val arity: Int,
    val completion: Continuation<Any?>?,
) : Continuation<Any?>, FunctionBase<Any?>, ActionHolder {

    override val context: CoroutineContext
        get() = completion!!.context

    /** A fresh instance of this lambda for the argument p, completing into continuation. */
    abstract fun create(continuation: Continuation<*>, p: Any?): Continuation<*>

    /** Runs the body from its label; p is the value resumed with, or a failure. */
    abstract fun invokeSuspend(p: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun createContinuation(receiver: Any?, completion: Continuation<*>): Continuation<Any?> =
        create(completion, receiver) as Continuation<Any?>

    final override fun resumeWith(result: Result<Any?>) {
        var current: SuspendLambdaBase = this
        var param: Any? = result.fold({ it }, { ContinuationHelper.failure(it) })
        while (true) {
            val completion = current.completion!!
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            // A completion that is itself such a lambda is run in this loop rather than
            // recursively, as Kotlin does for its own continuations.
            if (completion is SuspendLambdaBase) {
                current = completion
                param = outcome.fold({ it }, { ContinuationHelper.failure(it) })
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }
}
