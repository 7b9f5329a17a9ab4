/*
 * An element of the binary field GF(2^409), stored as a GF(2) polynomial in seven 64-bit words.
 * Addition is XOR of words. Multiplication, reduction and repeated squaring use Bouncy Castle's
 * SecT409Field; square and sqrt spread or gather bits with Interleave. Every operation builds a
 * new array and returns a new element, so instances behave as values. Operands are cast to this
 * class, so an element of another type fails with ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecT409Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Arrays;

public final class SecT409FieldElement extends FieldElement {

    /**
     * Bit i of the polynomial is bit i % 64 of word i / 64. Seven words give 448 bits, of which
     * bits 0 to 408 are used.
     */
    public final long[] x;

    public SecT409FieldElement(BigInteger value) {
        super(6);
        // Only 0 <= value < 2^409 is accepted; null, negative or wider values are logged and
        // rejected.
        if (value == null || value.signum() < 0 || value.bitLength() > 409) {
            AppLog.error("x value invalid for SecT409FieldElement");
            throw null;
        }
        this.x = Nat.fromBigInteger64(409, value);
    }

    /**
     * Keeps the given array itself; every call in this class passes a newly built seven-word
     * array.
     */
    public SecT409FieldElement(long[] x) {
        super(6);
        this.x = x;
    }

    @Override
    public final LazyUtils add(LazyUtils other) {
        long[] otherX = ((SecT409FieldElement) other).x;
        long[] thisX = this.x;
        // Coefficients add modulo 2, so addition is XOR of each word and never needs reduction.
        return new SecT409FieldElement(new long[]{thisX[0] ^ otherX[0], thisX[1] ^ otherX[1], thisX[2] ^ otherX[2], thisX[3] ^ otherX[3], thisX[4] ^ otherX[4], thisX[5] ^ otherX[5], thisX[6] ^ otherX[6]});
    }

    @Override
    public final LazyUtils addOne() {
        long[] thisX = this.x;
        // Adding 1 flips only coefficient 0, the low bit of word 0.
        return new SecT409FieldElement(new long[]{thisX[0] ^ 1, thisX[1], thisX[2], thisX[3], thisX[4], thisX[5], thisX[6]});
    }

    @Override
    public final LazyUtils divide(LazyUtils other) {
        // a / b is a times the inverse of b, so dividing by zero fails inside invert.
        return multiply(other.invert());
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT409FieldElement)) {
            return false;
        }
        long[] otherX = ((SecT409FieldElement) obj).x;
        for (int i = 6; i >= 0; i--) {
            if (this.x[i] != otherX[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getFieldSize() {
        return 409;
    }

    @Override
    public final LazyUtils invert() {
        long[] result = new long[7];
        for (int i = 0; i < 7; i++) {
            long[] thisX = this.x;
            // Any non-zero word proves the element is non-zero. Only zero falls through to the
            // failure below.
            if (thisX[i] != 0) {
                long[] t0 = new long[7];
                long[] t1 = new long[7];
                long[] t2 = new long[7];
                long[] ext = new long[13];
                // These steps raise x to 2^409 - 2, which is x^-1 because x^(2^409 - 1) = 1 for
                // non-zero x. From t0 = x^2, each squareN-then-multiply lengthens the run of one
                // bits in the exponent: x^2 * x^4 = x^6, then x^6 * x^8 = x^14. t2 keeps a middle
                // power that the last multiply folds back in.
                squareExt(thisX, ext);
                SecT409Field.reduce(ext, t0);
                SecT409Field.squareN(t0, 1, t1);
                SecT409Field.multiply(t0, t1, t0);
                SecT409Field.squareN(t1, 1, t1);
                SecT409Field.multiply(t0, t1, t0);
                SecT409Field.squareN(t0, 3, t1);
                SecT409Field.multiply(t0, t1, t0);
                SecT409Field.squareN(t0, 6, t1);
                SecT409Field.multiply(t0, t1, t0);
                SecT409Field.squareN(t0, 12, t1);
                SecT409Field.multiply(t0, t1, t2);
                SecT409Field.squareN(t2, 24, t0);
                SecT409Field.squareN(t0, 24, t1);
                SecT409Field.multiply(t0, t1, t0);
                SecT409Field.squareN(t0, 48, t1);
                SecT409Field.multiply(t0, t1, t0);
                SecT409Field.squareN(t0, 96, t1);
                SecT409Field.multiply(t0, t1, t0);
                SecT409Field.squareN(t0, 192, t1);
                SecT409Field.multiply(t0, t1, t0);
                SecT409Field.multiply(t0, t2, result);
                return new SecT409FieldElement(result);
            }
        }
        // zero has no inverse
        ErrorHandler.fail();
        return null;
    }

    @Override
    public final boolean isOne() {
        long[] thisX = this.x;
        if (thisX[0] != 1) {
            return false;
        }
        for (int i = 1; i < 7; i++) {
            if (thisX[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isZero() {
        for (int i = 0; i < 7; i++) {
            if (this.x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final LazyUtils multiply(LazyUtils other) {
        long[] result = new long[7];
        SecT409Field.multiply(this.x, ((SecT409FieldElement) other).x, result);
        return new SecT409FieldElement(result);
    }

    @Override
    public final LazyUtils multiplyPlusProduct(LazyUtils multiplier, LazyUtils left, LazyUtils right) {
        long[] multiplierX = ((SecT409FieldElement) multiplier).x;
        long[] leftX = ((SecT409FieldElement) left).x;
        long[] rightX = ((SecT409FieldElement) right).x;
        // Both products stay unreduced in the 13-word sum. Reduction is linear, so XOR followed by
        // one reduce gives a*b + c*d with a single reduction.
        long[] sum = new long[13];
        long[] product = new long[14];
        SecT409Field.multiplyAddToExt(this.x, multiplierX, product);
        for (int i = 0; i < 13; i++) {
            sum[i] = sum[i] ^ product[i];
        }
        long[] product2 = new long[14];
        SecT409Field.multiplyAddToExt(leftX, rightX, product2);
        for (int i = 0; i < 13; i++) {
            sum[i] = sum[i] ^ product2[i];
        }
        long[] result = new long[7];
        SecT409Field.reduce(sum, result);
        return new SecT409FieldElement(result);
    }

    @Override
    public final LazyUtils multiplyMinusProduct(LazyUtils multiplier, LazyUtils left, LazyUtils right) {
        // Delegates to multiplyPlusProduct unchanged.
        return multiplyPlusProduct(multiplier, left, right);
    }

    /**
     * Every element is its own negative, since x + x = 0.
     */
    public final LazyUtils negate() {
        return this;
    }

    @Override
    public final LazyUtils sqrt() {
        // Squaring maps coefficient i to 2i, so the root keeps even-indexed bits and multiplies
        // the odd-indexed half by sqrt(z). With the sect409 polynomial z^409 + z^87 + 1, sqrt(z) =
        // z^205 + z^44, because (z^205 + z^44)^2 = z * (z^409 + z^87) = z.
        long[] thisX = this.x;
        // unshuffle gathers even bits into the low 32 bits and odd bits into the high 32 bits of
        // each word.
        long w0 = Interleave.unshuffle(thisX[0]);
        long w1 = Interleave.unshuffle(thisX[1]);
        long odd0 = (w0 >>> 32) | (w1 & (-4294967296L));
        long w2 = Interleave.unshuffle(thisX[2]);
        long w3 = Interleave.unshuffle(thisX[3]);
        long odd1 = (w2 >>> 32) | (w3 & (-4294967296L));
        long w4 = Interleave.unshuffle(thisX[4]);
        long w5 = Interleave.unshuffle(thisX[5]);
        long odd2 = (w4 >>> 32) | (w5 & (-4294967296L));
        long w6 = Interleave.unshuffle(thisX[6]);
        long odd3 = w6 >>> 32;
        // The << 44 / >>> 20 pairs apply the z^44 term across word boundaries; z^205 = z^(3*64 +
        // 13) gives the << 13 / >>> 51 pairs three words up.
        return new SecT409FieldElement(new long[]{((w0 & 4294967295L) | (w1 << 32)) ^ (odd0 << 44), ((w2 & 4294967295L) | (w3 << 32)) ^ (odd1 << 44) ^ (odd0 >>> 20), ((w4 & 4294967295L) | (w5 << 32)) ^ (odd2 << 44) ^ (odd1 >>> 20), (w6 & 4294967295L) ^ (odd3 << 44) ^ (odd2 >>> 20) ^ (odd0 << 13), (w6 >>> 52) ^ (odd1 << 13) ^ (odd0 >>> 51), (odd2 << 13) ^ (odd1 >>> 51), (odd3 << 13) ^ (odd2 >>> 51)});
    }

    @Override
    public final LazyUtils square() {
        long[] result = new long[7];
        long[] ext = new long[13];
        // squareExt produces the unreduced 13-word square; reduce folds it back to seven words.
        squareExt(this.x, ext);
        SecT409Field.reduce(ext, result);
        return new SecT409FieldElement(result);
    }

    @Override
    public final LazyUtils squarePlusProduct(LazyUtils left, LazyUtils right) {
        long[] leftX = ((SecT409FieldElement) left).x;
        long[] rightX = ((SecT409FieldElement) right).x;
        // x^2 and a*b are summed unreduced and reduced once, as in multiplyPlusProduct.
        long[] sum = new long[13];
        long[] square = new long[13];
        squareExt(this.x, square);
        for (int i = 0; i < 13; i++) {
            sum[i] = sum[i] ^ square[i];
        }
        long[] product = new long[14];
        SecT409Field.multiplyAddToExt(leftX, rightX, product);
        for (int i = 0; i < 13; i++) {
            sum[i] = sum[i] ^ product[i];
        }
        long[] result = new long[7];
        SecT409Field.reduce(sum, result);
        return new SecT409FieldElement(result);
    }

    @Override
    public final LazyUtils squarePow(int i) {
        // A count below 1 does no squaring and returns this element.
        if (i < 1) {
            return this;
        }
        long[] result = new long[7];
        SecT409Field.squareN(this.x, i, result);
        return new SecT409FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        return (this.x[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        // 56 bytes hold seven words. Because - binds tighter than <<, word i is written big-endian
        // at byte (6 - i) * 8, so word 0 lands in bytes 48 to 55.
        byte[] bytes = new byte[56];
        for (int i = 0; i < 7; i++) {
            long word = this.x[i];
            if (word != 0L) {
                // most significant word goes first
                org.bouncycastle.util.Pack.longToBigEndian(word, bytes, 6 - i << 3);
            }
        }
        // Signum 1 reads the bytes as a non-negative magnitude; skipped zero words are already
        // zero in the new array.
        return new BigInteger(1, bytes);
    }

    @Override
    public final LazyUtils halfTrace() {
        long[] result = new long[7];
        long[] ext = new long[13];
        long[] thisX = this.x;
        result[0] = thisX[0];
        result[1] = thisX[1];
        result[2] = thisX[2];
        result[3] = thisX[3];
        result[4] = thisX[4];
        result[5] = thisX[5];
        result[6] = thisX[6];
        // r starts as x and each pass sets r = r^4 + x. The 204 passes, for odd i from 1 to 407,
        // yield x + x^4 + ... + x^(4^204): the 205 half-trace terms for odd m = 409.
        for (int i = 1; i < 409; i += 2) {
            squareExt(result, ext);
            SecT409Field.reduce(ext, result);
            squareExt(result, ext);
            SecT409Field.reduce(ext, result);
            result[0] ^= thisX[0];
            result[1] ^= thisX[1];
            result[2] ^= thisX[2];
            result[3] ^= thisX[3];
            result[4] ^= thisX[4];
            result[5] ^= thisX[5];
            result[6] ^= thisX[6];
        }
        return new SecT409FieldElement(result);
    }

    @Override
    public final int trace() {
        // In this field only z^0 has non-zero trace, so the trace is coefficient 0; this is why
        // hasFastTrace returns true.
        return ((int) this.x[0]) & 1;
    }

    @Override
    public final boolean hasFastTrace() {
        return true;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.x, 0, 7) ^ 0x3e68e7;
    }

    /** The unreduced square of x into zz (13 words), overwriting it. */
    private static void squareExt(long[] x, long[] zz) {
        // Squaring over GF(2) moves bit k to bit 2k. The six full words become words 0 to 11. Word
        // 6 holds only bits 384 to 408 (25 bits), so expanding its low 32 bits fills word 12.
        Interleave.expand64To128(x, 0, 6, zz, 0);
        zz[12] = Interleave.expand32to64((int) x[6]);
    }

    @Override
    public final LazyUtils squareRepeated2() {
        return square();
    }
}
