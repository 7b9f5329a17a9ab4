package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Helper for Kotlin lazy values; the shrunk build also merged a field-element base class into
 * this name, which is why it is abstract.
 */
public abstract class LazyUtils {
    /** kind picks the role: 3 the field updaters, 6 a field element. */
    protected LazyUtils(int kind) {
    }

    /** The field-element role's inverse (FieldElement); no other role has one. */
    public LazyUtils invert() {
        throw new UnsupportedOperationException();
    }

    /**
     * The rest of the field-element role (BouncyCastle's ECFieldElement), as ECPointValidator and
     * X9Curve call it; the field elements override these.
     */
    public LazyUtils add(LazyUtils b) {
        throw new UnsupportedOperationException();
    }

    public LazyUtils multiply(LazyUtils b) {
        throw new UnsupportedOperationException();
    }

    /** this squared. */
    public LazyUtils square() {
        throw new UnsupportedOperationException();
    }

    /** this * x + y * z. */
    public LazyUtils multiplyPlusProduct(LazyUtils x, LazyUtils y, LazyUtils z) {
        throw new UnsupportedOperationException();
    }

    /** this squared - x * y (squareMinusProduct). */
    public LazyUtils squareMinusProduct(LazyUtils x, LazyUtils y) {
        throw new UnsupportedOperationException();
    }

    public boolean isZero() {
        throw new UnsupportedOperationException();
    }

    public boolean isOne() {
        throw new UnsupportedOperationException();
    }

    public int getFieldSize() {
        throw new UnsupportedOperationException();
    }

    public java.math.BigInteger toBigInteger() {
        throw new UnsupportedOperationException();
    }

    /** The byte length of the field's elements (X9IntegerConverter.getByteLength). */
    public int getByteLength() {
        return (getFieldSize() + 7) / 8;
    }

    /** The element as an integer (toBigInteger). */
    public java.math.BigInteger getValue() {
        return toBigInteger();
    }

    /**
     * mode is a LazyThreadSafetyMode ordinal plus one: 1 SYNCHRONIZED, 2 PUBLICATION, 3 NONE.
     */
    public static Lazy lazy(int mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    /** The field-updater role's writes and compare-and-sets (Guava's AtomicHelper); no other role has them. */
    public void setNext(Node node, Node next) {
        throw new UnsupportedOperationException();
    }

    public void setThread(Node node, Thread thread) {
        throw new UnsupportedOperationException();
    }

    public boolean casState(Holder holder, StateValue expect, StateValue update) {
        throw new UnsupportedOperationException();
    }

    public boolean casValue(Holder holder, Object expect, Object update) {
        throw new UnsupportedOperationException();
    }

    public boolean casPrev(Holder holder, Node expect, Node update) {
        throw new UnsupportedOperationException();
    }
}
