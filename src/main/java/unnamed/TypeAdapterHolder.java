/*
 * Creates one shared TypeAdapterImpl when the class loads, built from TypeRegistry.DEFAULT_TYPE
 * and the constant 6.
 */
package unnamed;

public final class TypeAdapterHolder {

    public static final TypeAdapterImpl DEFAULT_ADAPTER;

    static {
        TypeDescriptor defaultType = TypeRegistry.DEFAULT_TYPE;
        DEFAULT_ADAPTER = new TypeAdapterImpl(defaultType, 6);
    }

}
