package unnamed

/** Takes the values of one flow (kotlinx.coroutines FlowCollector.emit, here m). */
fun interface y11 {
    suspend fun m(value: Any?)
}
