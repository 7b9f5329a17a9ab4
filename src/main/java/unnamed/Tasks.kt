package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Coroutine builders (kotlinx.coroutines); hands on to the real ones. */
object Tasks {
    /** Starts block in a new coroutine of scope (kotlinx.coroutines launch). */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)
}
