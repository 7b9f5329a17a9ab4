package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A Kotlin constructor reference (Kotlin's FunctionReferenceImpl) that is also a Supplier: get()
 * makes a new instance.
 */
public abstract class ReferenceBase extends FunctionReferenceImpl implements Supplier {
    public ReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** A new instance of the referenced class. */
    public abstract Object createInstance();

    @Override
    public Object get() {
        return createInstance();
    }
}
