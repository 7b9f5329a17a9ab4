package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Kotlin's PropertyReference1Impl under its shrunk name: get(receiver) reads through A. */
public abstract class ah2 extends PropertyReference1Impl {
    public ah2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

    /** The property's value on the receiver. */
    public abstract Object A(Object receiver);

    @Override
    public Object get(Object receiver) {
        return A(receiver);
    }
}
