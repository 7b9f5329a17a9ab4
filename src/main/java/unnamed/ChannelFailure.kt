package unnamed

/**
 * What a ReceivedItem holds when there was no element: the channel was empty, or closed
 * (kotlinx.coroutines ChannelResult's failed state).
 */
object ChannelFailure
