package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Flows combined into one (kotlinx.coroutines combine): once every source has emitted, each new
 * value gives the combiner the latest value of every source.
 */
class FlowSet(val sources: Array<FlowSource>, private val combiner: Combiner) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector) = coroutineScope {
        ParallelCollector(sources, this@FlowSet, combiner, collector).collect(this)
    }
}
