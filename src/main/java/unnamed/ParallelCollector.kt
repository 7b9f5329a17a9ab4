/*
 * Combines the latest value of each flow source: one launched coroutine per source sends indexed
 * items into a shared channel, and the loop below stores each item in its slot and hands a copy of
 * all slots to the combiner, stopping when a receive reports a channel failure.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ParallelCollector(
    private val flows: Array<FlowSource>,
    private val parent: FlowSet,
    private val collector: Combiner,
    private val sink: FlowCollector
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(scope: CoroutineScope) {
        val n = flows.size
        if (n == 0) return

        val values = Array<Any?>(n) { Markers.UNSET }
        val channel = FlowUtils.createChannel(n)
        val remaining = AtomicInteger(n)

        repeat(n) { index ->
            scope.launch(block = collectInto(flows, index, remaining, channel))
        }

        val seen = ByteArray(n)
        // Counts slots still UNSET; e.g. with n = 3, items for indexes 0 and 1 leave 1, so nothing
        // is combined until index 2 arrives.
        var updateCount = n
        var currentUpdate = 1.toByte()

        while (true) {
            val received = channel.receiveResult().holder
            var current = (if (received is ChannelFailure) null else received) as IndexedItem?
            if (current == null) break
            // Drain the updates that are already queued before emitting a combined value
            while (current != null) {
                val idx = current.index
                if (values[idx] === Markers.UNSET) updateCount--
                values[idx] = current.value
                // A second item for an index already written in this round ends the drain after
                // storing it, which starts a new round.
                if (seen[idx] == currentUpdate) break
                seen[idx] = currentUpdate
                val next = channel.poll().holder
                current = (if (next is ChannelFailure) null else next) as IndexedItem?
            }

            // Emit only once every source has produced at least one value
            if (updateCount == 0) {
                val copy = arrayOfNulls<FlowValue>(parent.sources.size)
                values.copyInto(copy as Array<Any?>)
                collector.combine(sink, copy)
            }
            currentUpdate = (currentUpdate + 1).toByte()
        }
    }
}
