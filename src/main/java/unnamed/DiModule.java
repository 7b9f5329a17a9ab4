package unnamed;

import java.util.LinkedHashMap;

import kotlin.reflect.KClass;

/**
 * The definitions one module registers, keyed by "qualifiedName:qualifier:scope" of their type.
 */
public final class DiModule {
    public final LinkedHashMap<String, NewInstanceFactory> mappings = new LinkedHashMap<>();

    /** The key of an unqualified definition of the type in the root scope, e.g. "a.B::_root_". */
    public static String key(KClass type) {
        return ClassNames.qualifiedName(type) + "::" + Qualifier.ROOT_SCOPE;
    }

    /** Indexes the factory under its primary type; a later definition of that type replaces it. */
    public void register(NewInstanceFactory factory) {
        mappings.put(key(factory.definition.primaryType), factory);
    }
}
