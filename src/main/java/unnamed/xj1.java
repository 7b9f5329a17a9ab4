package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its shrunk name; hands on to the real class. */
public final class xj1 {
    private xj1() {
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void R(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
