package unnamed;

/**
 * Base of Sect239FieldElement, whose members take and give BaseFieldElement; the FieldElement
 * members, typed LazyUtils, hand on to them.
 */
public abstract class BaseFieldElement extends FieldElement {
    protected BaseFieldElement(int kind) {
        super(kind);
    }

    public abstract BaseFieldElement add(BaseFieldElement x);

    public abstract BaseFieldElement divide(BaseFieldElement x);

    public abstract BaseFieldElement multiply(BaseFieldElement x);

    /** this * x - y * z; the same as multiplyPlusProduct in a binary field. */
    public abstract BaseFieldElement multiplyMinusProduct(BaseFieldElement x, BaseFieldElement y, BaseFieldElement z);

    /** this * x + y * z. */
    public abstract BaseFieldElement multiplyPlusProduct(BaseFieldElement x, BaseFieldElement y, BaseFieldElement z);

    /** this squared + x * y. */
    public abstract BaseFieldElement squarePlusProduct(BaseFieldElement x, BaseFieldElement y);

    @Override
    public abstract BaseFieldElement square();

    /** The square root. */
    @Override
    public abstract BaseFieldElement sqrt();

    /** The negation, which in a binary field is the element itself. */
    public abstract BaseFieldElement negate();

    /** The half-trace: the sum of this^(4^k) for k from 0 to (m - 1) / 2. */
    @Override
    public abstract BaseFieldElement halfTrace();

    /** Whether trace is cheap. */
    @Override
    public abstract boolean hasFastTrace();

    @Override
    public abstract BaseFieldElement invert();

    @Override
    public final LazyUtils add(LazyUtils b) {
        return add((BaseFieldElement) b);
    }

    @Override
    public final LazyUtils divide(LazyUtils x) {
        return divide((BaseFieldElement) x);
    }

    @Override
    public final LazyUtils multiply(LazyUtils b) {
        return multiply((BaseFieldElement) b);
    }

    @Override
    public final LazyUtils multiplyPlusProduct(LazyUtils x, LazyUtils y, LazyUtils z) {
        return multiplyPlusProduct((BaseFieldElement) x, (BaseFieldElement) y, (BaseFieldElement) z);
    }

    @Override
    public final LazyUtils multiplyMinusProduct(LazyUtils x, LazyUtils y, LazyUtils z) {
        return multiplyMinusProduct((BaseFieldElement) x, (BaseFieldElement) y, (BaseFieldElement) z);
    }

    @Override
    public final LazyUtils squarePlusProduct(LazyUtils x, LazyUtils y) {
        return squarePlusProduct((BaseFieldElement) x, (BaseFieldElement) y);
    }

    @Override
    public final LazyUtils squareRepeated2() {
        return square();
    }
}
