package unnamed;

import com.google.gson.ToNumberPolicy;

/** Gson's ToNumberPolicy constants that the tree reads. */
public final class TypeRegistry {
    /** ToNumberPolicy.DOUBLE: Gson's default for numbers read into an Object. */
    public static final TypeDescriptor DEFAULT_TYPE = new TypeDescriptor(ToNumberPolicy.DOUBLE);

    private TypeRegistry() {
    }
}
