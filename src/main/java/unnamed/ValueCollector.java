package unnamed;

import kotlin.coroutines.Continuation;

/** Takes the values a flow emits (kotlinx.coroutines FlowCollector.emit). */
public interface ValueCollector {
    Object emit(Object value, Continuation<Object> continuation);
}
