package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * The channel that a FlowSet's sources send their indexed values to (a kotlinx.coroutines
 * Channel), with receives that report a closed or empty channel as ChannelFailure.
 */
class UpdateChannel(private val channel: Channel<IndexedItem>) : SendChannel<IndexedItem> by channel {

    /** Waits for the next update; ChannelFailure once the channel is closed and drained. */
    suspend fun receiveResult(): ReceivedItem {
        val result = channel.receiveCatching()
        return ReceivedItem(if (result.isSuccess) result.getOrThrow() else ChannelFailure)
    }

    /** The next update if one is queued, else ChannelFailure; never waits. */
    fun poll(): ReceivedItem {
        val result = channel.tryReceive()
        return ReceivedItem(if (result.isSuccess) result.getOrThrow() else ChannelFailure)
    }
}
