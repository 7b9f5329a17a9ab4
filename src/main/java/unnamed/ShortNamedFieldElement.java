package unnamed;

/**
 * Base of SecT409FieldElement, whose members kept the shrunk build's short names; the FieldElement
 * members hand on to them.
 */
public abstract class ShortNamedFieldElement extends FieldElement {
    protected ShortNamedFieldElement(int kind) {
        super(kind);
    }

    /** this * multiplier + left * right. */
    public abstract LazyUtils G(LazyUtils multiplier, LazyUtils left, LazyUtils right);

    /** this * multiplier - left * right; the same as G in a binary field. */
    public abstract LazyUtils F(LazyUtils multiplier, LazyUtils left, LazyUtils right);

    /** The negation, which in a binary field is the element itself. */
    public abstract LazyUtils I();

    /** this squared. */
    public abstract LazyUtils R();

    /** this squared + left * right. */
    public abstract LazyUtils U(LazyUtils left, LazyUtils right);

    /** The square root. */
    public abstract LazyUtils sqrt();

    /** this squared i times. */
    public abstract LazyUtils squareN(int i);

    /** The half-trace. */
    public abstract LazyUtils a0();

    /** Whether the trace is cheap (hasFastTrace). */
    public abstract boolean b0();

    /** The trace, 0 or 1. */
    public abstract int c0();

    @Override
    public final LazyUtils multiplyAdd(LazyUtils x, LazyUtils y, LazyUtils z) {
        return G(x, y, z);
    }

    @Override
    public final LazyUtils multiplyAddLazy(LazyUtils x, LazyUtils y, LazyUtils z) {
        return F(x, y, z);
    }

    @Override
    public final LazyUtils square() {
        return R();
    }

    @Override
    public final LazyUtils squareFast() {
        return sqrt();
    }

    @Override
    public final LazyUtils squareAddProduct(LazyUtils x, LazyUtils y) {
        return U(x, y);
    }

    @Override
    public final LazyUtils squareRepeated(int k) {
        return squareN(k);
    }

    @Override
    public final LazyUtils squareRepeated2() {
        return R();
    }

    @Override
    public final int traceBit() {
        return c0();
    }

    @Override
    public final LazyUtils trace() {
        return a0();
    }

    @Override
    public final boolean isBinary() {
        return b0();
    }
}
