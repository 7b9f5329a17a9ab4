/*
 * A Supplier whose createInstance returns a new ConstructedComponent on each call. A single shared
 * INSTANCE passes this class's constructor name and no-argument descriptor to ReferenceBase.
 */
package unnamed;

public final class DefaultConstructorReference extends ReferenceBase implements Supplier {
    /**
     * "<init>()V" is the JVM descriptor of a constructor that takes no arguments, which matches
     * the call in createInstance.
     */
    public static final DefaultConstructorReference INSTANCE = new DefaultConstructorReference(0, ConstructedComponent.class, "<init>", "<init>()V", 0);

    @Override
    public final Object createInstance() {
        return new ConstructedComponent();
    }

    public DefaultConstructorReference(int arity, Class cls, String name, String sig, int args) {
        super(arity, cls, name, sig, args);
    }
}
