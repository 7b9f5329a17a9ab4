/*
 * Scans the declared fields of sun.misc.Unsafe and returns the first whose value is an Unsafe
 * instance, or throws NoSuchFieldError when none is found.
 */
package unnamed;

import java.lang.reflect.Field;

/** Finds sun.misc.Unsafe's instance through its fields (as Guava's UnsafeAtomicHelper does). */
public final class PrivilegedLookup {
    private PrivilegedLookup() {
    }

    public static Object obtain() throws IllegalAccessException {
        Class<?> k = sun.misc.Unsafe.class;
        for (Field f : k.getDeclaredFields()) {
            f.setAccessible(true);
            Object x = f.get(null);
            // Matching by type rather than by field name finds the instance whatever its field is
            // called.
            if (k.isInstance(x)) {
                return k.cast(x);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
