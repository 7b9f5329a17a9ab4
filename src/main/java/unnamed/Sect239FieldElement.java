/*
 * Represents an element of the binary field GF(2^239) as four 64-bit words, low word first, and
 * performs field arithmetic through Bouncy Castle's SecT239Field routines. The field has
 * characteristic 2, so addition is XOR of words, negation is the identity, and the minus-product
 * form shares code with the plus-product form. Products are built unreduced in eight-word buffers
 * and reduced once into four words. Most operations return a new element over a fresh array. The
 * BigInteger constructor checks the range, while the array constructor stores the array as given.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecT239Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public final class Sect239FieldElement
    extends BaseFieldElement
{
    /**
     * Bit i of the element sits at bit i % 64 of word i / 64; 239 = 3 * 64 + 47, so word 3 uses
     * only its low 47 bits for a reduced value.
     */
    public final long[] values;

    public Sect239FieldElement(BigInteger integer)
    {
        super(6);
        // Accepts only 0 <= integer < 2^239; a null, negative or longer value is logged, and throw
        // null then raises a NullPointerException.
        if (integer == null || integer.signum() < 0 || integer.bitLength() > 239)
        {
            AppLog.error("x value invalid for SecT239FieldElement");
            throw null;
        }
        this.values = Nat.fromBigInteger64(239, integer);
    }

    @Override
    public final BaseFieldElement add(BaseFieldElement x)
    {
        long[] other = ((Sect239FieldElement) x).values;
        long[] mine = this.values;
        // Field addition is bitwise XOR word by word; the degree cannot grow, so no reduction is
        // needed.
        long r0 = mine[0] ^ other[0];
        long r1 = mine[1] ^ other[1];
        long r2 = mine[2] ^ other[2];
        long r3 = mine[3];
        long[] result = {r0, r1, r2, other[3] ^ r3};
        return new Sect239FieldElement(result);
    }

    @Override
    public final BaseFieldElement addOne()
    {
        long[] values = this.values;
        // Adding one flips only bit 0, the constant term.
        long[] result = {values[0] ^ 1L, values[1], values[2], values[3]};
        return new Sect239FieldElement(result);
    }

    @Override
    public final BaseFieldElement divide(BaseFieldElement x)
    {
        // Dividing by zero reaches the zero case in invert.
        return multiply(x.invert());
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof Sect239FieldElement))
        {
            return false;
        }
        Sect239FieldElement other = (Sect239FieldElement)o;
        return Nat256.eq64(this.values, other.values);
    }

    @Override
    public final int getFieldSize()
    {
        return 239;
    }

    @Override
    public final int hashCode()
    {
        // Hashes words 0 to 3 and XORs in a fixed constant.
        return Arrays.hashCode(this.values, 0, 4) ^ 0x16caffe;
    }

    @Override
    public final BaseFieldElement invert()
    {
        long[] result = new long[4];
        long[] values = this.values;
        if (!Nat256.isZero64(values))
        {
            // inversion through a chain of repeated squarings and multiplications
            long[] t1 = new long[4];
            long[] t2 = new long[4];
            // Computes x^(2^239 - 2) by an addition chain: raising a partial result to 2^k and
            // multiplying joins runs of ones in the exponent, which grow 1, 2, 3, 6, 7, 14, 28,
            // 29, 58, 59, 118, 119, 238.
            SecT239Field.square(values, t1);
            SecT239Field.multiply(t1, values, t1);
            SecT239Field.square(t1, t1);
            SecT239Field.multiply(t1, values, t1);
            SecT239Field.squareN(t1, 3, t2);
            SecT239Field.multiply(t2, t1, t2);
            SecT239Field.square(t2, t2);
            SecT239Field.multiply(t2, values, t2);
            SecT239Field.squareN(t2, 7, t1);
            SecT239Field.multiply(t1, t2, t1);
            SecT239Field.squareN(t1, 14, t2);
            SecT239Field.multiply(t2, t1, t2);
            SecT239Field.square(t2, t2);
            SecT239Field.multiply(t2, values, t2);
            SecT239Field.squareN(t2, 29, t1);
            SecT239Field.multiply(t1, t2, t1);
            SecT239Field.square(t1, t1);
            SecT239Field.multiply(t1, values, t1);
            SecT239Field.squareN(t1, 59, t2);
            SecT239Field.multiply(t2, t1, t2);
            SecT239Field.square(t2, t2);
            SecT239Field.multiply(t2, values, t2);
            SecT239Field.squareN(t2, 119, t1);
            SecT239Field.multiply(t1, t2, t1);
            // The final square turns the exponent of 238 ones into 2^239 - 2, and x^(2^239 - 2) =
            // x^-1 because the nonzero elements form a group of order 2^239 - 1.
            SecT239Field.square(t1, result);
            return new Sect239FieldElement(result);
        }
        // Zero has no inverse: ErrorHandler.fail is called, and null is returned if it returns.
        ErrorHandler.fail();
        return null;
    }

    @Override
    public final boolean isOne()
    {
        return Nat256.isOne64(this.values);
    }

    @Override
    public final boolean isZero()
    {
        return Nat256.isZero64(this.values);
    }

    @Override
    public final BaseFieldElement multiply(BaseFieldElement x)
    {
        long[] result = new long[4];
        long[] other = ((Sect239FieldElement) x).values;
        SecT239Field.multiply(this.values, other, result);
        return new Sect239FieldElement(result);
    }

    @Override
    public final BaseFieldElement multiplyMinusProduct(BaseFieldElement x, BaseFieldElement y, BaseFieldElement z)
    {
        // In characteristic 2 subtraction is addition, so this * x - y * z is computed as this * x
        // + y * z.
        return multiplyPlusProduct(x, y, z);
    }

    @Override
    public final BaseFieldElement multiplyPlusProduct(BaseFieldElement x, BaseFieldElement y, BaseFieldElement z)
    {
        long[] xValues = ((Sect239FieldElement) x).values;
        long[] yValues = ((Sect239FieldElement) y).values;
        long[] zValues = ((Sect239FieldElement) z).values;
        // Both products build up unreduced in eight-word buffers and are reduced once at the end;
        // each temporary starts at zero, so multiplyAddToExt leaves just its product there.
        long[] product = new long[8];
        long[] tmp = new long[8];
        SecT239Field.multiplyAddToExt(this.values, xValues, tmp);
        SecT239Field.addExt(product, tmp, product);
        long[] tmp2 = new long[8];
        SecT239Field.multiplyAddToExt(yValues, zValues, tmp2);
        SecT239Field.addExt(product, tmp2, product);
        long[] result = new long[4];
        SecT239Field.reduce(product, result);
        return new Sect239FieldElement(result);
    }

    @Override
    public final BaseFieldElement squarePlusProduct(BaseFieldElement x, BaseFieldElement y)
    {
        long[] xValues = ((Sect239FieldElement) x).values;
        long[] yValues = ((Sect239FieldElement) y).values;
        long[] product = new long[8];
        long[] tmp = new long[8];
        // Squaring over GF(2) only spreads bits apart: expand64To128 moves bit i to bit 2i, e.g.
        // binary 101 becomes 10001, giving this element's unreduced square.
        Interleave.expand64To128(this.values, 0, 4, tmp, 0);
        SecT239Field.addExt(product, tmp, product);
        long[] tmp2 = new long[8];
        SecT239Field.multiplyAddToExt(xValues, yValues, tmp2);
        SecT239Field.addExt(product, tmp2, product);
        long[] result = new long[4];
        SecT239Field.reduce(product, result);
        return new Sect239FieldElement(result);
    }

    @Override
    public final BaseFieldElement square()
    {
        long[] result = new long[4];
        SecT239Field.square(this.values, result);
        return new Sect239FieldElement(result);
    }

    @Override
    public final BaseFieldElement sqrt()
    {
        // splits the unshuffled words into even and odd halves and folds the odd half back in
        long[] result = new long[4];
        long[] values = this.values;
        // unshuffle gathers a word's even-indexed bits into its low 32 bits and its odd-indexed
        // bits into its high 32 bits.
        long w0 = Interleave.unshuffle(values[0]);
        long w1 = Interleave.unshuffle(values[1]);
        // lowA and lowB collect the even-bit halves, which are added in as they are; highA and
        // highB collect the odd-bit halves, which go through the shifted sums below.
        long lowA = w0 & 0xFFFFFFFFL | w1 << 32;
        long highA = w0 >>> 32 | w1 & 0xFFFFFFFF00000000L;
        long w2 = Interleave.unshuffle(values[2]);
        long w3 = Interleave.unshuffle(values[3]);
        long lowB = w2 & 0xFFFFFFFFL | w3 << 32;
        long highB = w2 >>> 32 | w3 & 0xFFFFFFFF00000000L;
        long t8 = highB >>> 49;
        long t9 = highA >>> 49 | highB << 15;
        long t10 = highB ^ highA << 15;
        long[] expanded = new long[8];
        // The odd-bit halves are XORed into an eight-word buffer at bit offsets 39 and 120, and
        // the buffer is then reduced.
        int[] shifts = {39, 120};
        for (int i = 0; i < 2; i++)
        {
            int shift = shifts[i];
            // For 39 this gives wordIndex 0 and bitShift 39; for 120, wordIndex 1 and bitShift 56.
            int wordIndex = shift >>> 6;
            int bitShift = shift & 0x3F;
            expanded[wordIndex] ^= highA << bitShift;
            int nextIndex = wordIndex + 1;
            long word = expanded[nextIndex];
            // Java takes long shift counts mod 64, so a shift by -bitShift acts as a shift by 64 -
            // bitShift, e.g. -39 acts as 25.
            int negShift = -bitShift;
            expanded[nextIndex] = word ^ (t10 << bitShift | highA >>> negShift);
            expanded[wordIndex + 2] ^= t9 << bitShift | t10 >>> negShift;
            expanded[wordIndex + 3] ^= t8 << bitShift | t9 >>> negShift;
            expanded[wordIndex + 4] ^= t8 >>> negShift;
        }
        SecT239Field.reduce(expanded, result);
        // The even halves fill at most the low two words and need no reduction, so they are XORed
        // straight into the result.
        result[0] ^= lowA;
        result[1] ^= lowB;
        return new Sect239FieldElement(result);
    }

    @Override
    public final BaseFieldElement squarePow(int count)
    {
        // A count below one returns this element itself.
        if (count < 1)
        {
            return this;
        }
        long[] result = new long[4];
        SecT239Field.squareN(this.values, count, result);
        return new Sect239FieldElement(result);
    }

    @Override
    public final boolean testBitZero()
    {
        return (this.values[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        return Nat256.toBigInteger64(this.values);
    }

    @Override
    public final BaseFieldElement negate()
    {
        // Every element is its own additive inverse in characteristic 2.
        return this;
    }

    @Override
    public final BaseFieldElement halfTrace()
    {
        long[] result = new long[4];
        long[] expanded = new long[8];
        long[] values = this.values;
        Nat256.copy64(values, result);
        // Starting from x, each pass squares twice and adds x; i runs 1, 3, ..., 237 for 119
        // passes, so the result is the sum of x^(4^j) for j = 0 to 119.
        for (int i = 1; i < 239; i += 2)
        {
            Interleave.expand64To128(result, 0, 4, expanded, 0);
            SecT239Field.reduce(expanded, result);
            Interleave.expand64To128(result, 0, 4, expanded, 0);
            SecT239Field.reduce(expanded, result);
            result[0] ^= values[0];
            result[1] ^= values[1];
            result[2] ^= values[2];
            result[3] ^= values[3];
        }
        return new Sect239FieldElement(result);
    }

    @Override
    public final boolean hasFastTrace()
    {
        return true;
    }

    @Override
    public final int trace()
    {
        long[] values = this.values;
        // The trace is the XOR of coefficients 0, 81 and 162: bit 0 of word 0, bit 17 of word 1
        // (64 + 17) and bit 34 of word 2 (128 + 34); the shifts bind tighter than ^.
        return (int) (values[0] ^ values[1] >>> 17 ^ values[2] >>> 34) & 1;
    }

    public Sect239FieldElement(long[] values)
    {
        super(6);
        // Keeps the given array itself without copying or checking it; each call inside this class
        // passes a freshly built four-word array.
        this.values = values;
    }
}
