package unnamed

/** One receive from an UpdateChannel: the element, or ChannelFailure when there was none. */
class ReceivedItem(val holder: Any?)
