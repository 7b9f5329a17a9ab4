package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Names of Kotlin classes as the container keys them.
 */
public final class ClassNames {
    private ClassNames() {
    }

    /** The JVM name of the class, e.g. "android.content.Context" or "unnamed.Tracking$Session". */
    public static String qualifiedName(KClass type) {
        return JvmClassMappingKt.getJavaClass(type).getName();
    }
}
