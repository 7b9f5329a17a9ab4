package unnamed

/**
 * Turns the latest values of a FlowSet's sources, one per source in order, into what the combined
 * flow emits to sink (the transform of kotlinx.coroutines combine).
 */
fun interface Combiner {
    suspend fun combine(sink: FlowCollector, values: Array<FlowValue?>)
}
