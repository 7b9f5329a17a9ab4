package unnamed;

import kotlin.jvm.functions.Function0;

/** A lazy value whose initializer runs once under a lock: the same as LazyValue. */
public final class SynchronizedLazy extends LazyValue {
    public SynchronizedLazy(Function0 initializer) {
        super(initializer);
    }
}
