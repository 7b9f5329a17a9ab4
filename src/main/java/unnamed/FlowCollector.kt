package unnamed

/** Takes the values of a flow: kotlinx.coroutines FlowCollector. */
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
