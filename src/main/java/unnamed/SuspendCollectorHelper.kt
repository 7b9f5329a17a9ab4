package unnamed

import java.util.concurrent.atomic.AtomicReference

/** Collects a flow into a reference: each value replaces the last (the bound reference ref::set). */
class SuspendCollectorHelper(private val ref: AtomicReference<*>) : FlowCollector {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (ref as AtomicReference<Any?>).set(value)
    }
}
