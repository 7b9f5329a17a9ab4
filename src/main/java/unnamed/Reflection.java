package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Turns a Java class into its Kotlin class, the form definitions are keyed by.
 */
public final class Reflection {
    private Reflection() {
    }

    public static KClass classOf(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
