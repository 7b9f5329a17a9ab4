package unnamed;

/** A shared adapter of the kind it is made with (a merged class; RefCountedHandle holds kind 5). */
public final class DefaultAdapter {
    public final int kind;

    public DefaultAdapter(int kind) {
        this.kind = kind;
    }
}
