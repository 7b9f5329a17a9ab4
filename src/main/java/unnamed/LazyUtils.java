package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Helper for Kotlin lazy values; the shrunk build also merged a field-element base class into
 * this name, which is why it is abstract.
 */
public abstract class LazyUtils {
    /**
     * mode is a LazyThreadSafetyMode ordinal plus one: 1 SYNCHRONIZED, 2 PUBLICATION, 3 NONE.
     */
    public static Lazy lazy(int mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }
}
