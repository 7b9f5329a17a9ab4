package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A lazy value whose initializer runs once under a lock: hands on to Kotlin's synchronized lazy. */
public final class SynchronizedLazy implements Lazy {
    private final Lazy delegate;

    public SynchronizedLazy(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
