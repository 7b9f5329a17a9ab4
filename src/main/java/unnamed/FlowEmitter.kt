package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.yield
typealias IndexedChannel = SendChannel<IndexedItem>

class FlowEmitter(val flow: IndexedChannel, val index: Int) : y11 {
    override suspend fun m(value: Any?) {
        // The index tags each value with its source for the receiver.
        val indexedValue = IndexedItem(index, value)
        flow.send(indexedValue)
        // give other coroutines a chance to run between values
        yield()
    }
}
