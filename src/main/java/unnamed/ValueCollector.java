package unnamed;

/** Takes the values a flow emits (kotlinx.coroutines FlowCollector.emit). */
public interface ValueCollector {
    Object emit(Object value, CoroutineContinuation continuation);
}
