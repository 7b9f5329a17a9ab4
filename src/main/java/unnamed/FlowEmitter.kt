package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
typealias IndexedChannel = SendChannel<IndexedItem>

class FlowEmitter(val flow: IndexedChannel, val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index tags each value with its source for the receiver.
        val indexedValue = IndexedItem(index, value)
        flow.send(indexedValue)
        // give other coroutines a chance to run between values
        yield()
    }
}
