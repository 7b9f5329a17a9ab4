package unnamed;

import java.math.BigInteger;

/**
 * Base of the binary-field elements (BouncyCastle's ECFieldElement.AbstractF2m role), with the
 * members that SecT163FieldElement implements.
 */
public abstract class FieldElement extends LazyUtils {
    protected FieldElement(int kind) {
        super(kind);
    }

    public abstract int getFieldSize();

    public abstract LazyUtils add(LazyUtils b);

    public abstract LazyUtils addOne();

    public abstract LazyUtils divide(LazyUtils x);

    public abstract boolean isZero();

    public abstract boolean isOne();

    public abstract boolean testBitZero();

    public abstract boolean hasFastTrace();

    public abstract BigInteger toBigInteger();

    public abstract LazyUtils multiply(LazyUtils b);

    public abstract LazyUtils multiplyPlusProduct(LazyUtils x, LazyUtils y, LazyUtils z);

    public abstract LazyUtils multiplyMinusProduct(LazyUtils x, LazyUtils y, LazyUtils z);

    public abstract LazyUtils square();

    public abstract LazyUtils sqrt();

    public abstract LazyUtils squarePlusProduct(LazyUtils x, LazyUtils y);

    /** In a binary field subtracting is adding, so this is squarePlusProduct. */
    @Override
    public LazyUtils squareMinusProduct(LazyUtils x, LazyUtils y) {
        return squarePlusProduct(x, y);
    }

    public abstract LazyUtils squarePow(int k);

    public abstract LazyUtils squareRepeated2();

    public abstract int trace();

    public abstract LazyUtils halfTrace();

    @Override
    public abstract LazyUtils invert();
}
