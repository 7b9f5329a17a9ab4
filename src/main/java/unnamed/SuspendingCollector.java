package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Collector that hands each emitted value to a suspending block and passes its suspension marker on.
 */
public final class SuspendingCollector implements ValueCollector {
    public final SuspendBlock delegate;

    public SuspendingCollector(CollectBlock delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, Continuation<Object> continuation) {
        // The value is passed after the continuation.
        Object result = delegate.invoke(continuation, value);
        // The suspension marker is passed through so that the caller suspends as well; any other
        // result becomes UnitValue.INSTANCE.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return UnitValue.INSTANCE;
        }
    }
}
