package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Pieces of the flow combine operator (kotlinx.coroutines combineInternal). */
object FlowUtils {
    /** The channel for a FlowSet's updates, buffering one per source. */
    fun createChannel(capacity: Int): UpdateChannel = UpdateChannel(Channel(capacity))
}

/**
 * The body of the coroutine that collects source index: each value goes to the channel tagged with
 * the index. The last source to finish closes the channel, which ends the combine loop.
 */
internal fun collectInto(
    flows: Array<FlowSource>,
    index: Int,
    remaining: AtomicInteger,
    channel: UpdateChannel,
): suspend CoroutineScope.() -> Unit = {
    val emitter = FlowEmitter(channel, index)
    try {
        flows[index].collect { value -> emitter.emit(value) }
    } finally {
        if (remaining.decrementAndGet() == 0) channel.close()
    }
}
