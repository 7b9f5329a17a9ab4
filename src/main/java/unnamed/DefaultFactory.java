package unnamed;

/** A shared factory of the kind it is made with (a merged class; RefCountedHandle holds kind 3). */
public final class DefaultFactory {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }
}
