package unnamed

/** One of the flows that a FlowSet combines: a kotlinx.coroutines Flow. */
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
