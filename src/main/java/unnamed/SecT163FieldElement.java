/*
 * Represents an element of the binary field with 163-bit elements as three little-endian 64-bit
 * words, and does its arithmetic through BouncyCastle's SecT163Field routines. Addition is a
 * word-wise XOR. Products and squares are built unreduced in a six-word buffer and then reduced
 * back to three words, so a sum of products needs only one reduction.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecT163Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;
import org.bouncycastle.util.Arrays;

public final class SecT163FieldElement extends FieldElement
{
    /** BouncyCastle's ROOT_Z for sect163 (the square root of z), which it keeps private. */
    private static final long[] SQRT_FACTOR = {0xB6DB6DB6DB6DB6B0L, 0x492492492492DB6DL, 0x492492492L};

    /**
     * Three words that hold bits 0 to 162, with word 0 as the lowest.
     */
    public final long[] values;
    
    public SecT163FieldElement(BigInteger x)
    { 
        super(6);
        // Rejects any value that is null, negative or wider than 163 bits; after logging, throw
        // null raises a NullPointerException.
        if (x == null || x.signum() < 0 || x.bitLength() > 163)
        {
            AppLog.error("x value invalid for SecT163FieldElement");
            throw null;
        }

        this.values = Nat.fromBigInteger64(163, x);
    }

    public SecT163FieldElement(long[] x)
    {
        super(6);
        // The array is stored without a copy, so the caller must pass at least three words and
        // must not change them afterwards.
        this.values = x;
    }
    
    @Override
    public final int getFieldSize()
    {
        return 163;
    }
    
    @Override
    public final LazyUtils add(LazyUtils b) {
        long[] b_values = ((SecT163FieldElement)b).values;

        // Characteristic 2 has no carries, so the XOR needs no reduction; for example 0b101 +
        // 0b011 = 0b110.
        long[] values2 = new long[3];

        values2[0] = values[0] ^ b_values[0];
        values2[1] = values[1] ^ b_values[1];
        values2[2] = values[2] ^ b_values[2];

        return new SecT163FieldElement(values2);
    }
    
    @Override
    public final LazyUtils addOne() {
        long[] values2 = new long[3];

        values2[0] = values[0] ^ 1;
        values2[1] = values[1];
        values2[2] = values[2];

        return new SecT163FieldElement(values2);
    }

    @Override
    public final LazyUtils divide(LazyUtils x)
    {
        // A zero divisor is caught by invert's zero check.
        return multiply(x.invert());
    }

    @Override
    public final boolean isZero() {
        return Nat192.isZero64(values);
    }

    @Override
    public final boolean isOne() {
        long[] x = values;
        // One is exactly bit 0 in word 0, with words 1 and 2 both zero.
        if ((x[0] != 1L))
        {
            return false;
        }
        for (int i = 1; i < 3; ++i)
        {
            if (x[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean testBitZero() {
        return (values[0] & 1L) != 0L;
    }
    
    @Override
    public final boolean hasFastTrace() {
        return true;
    }
    
    @Override
    public final BigInteger toBigInteger() {
        return Nat192.toBigInteger64(values);
    }
    
    @Override
    public final LazyUtils multiply(LazyUtils b)
    {
        long[] c = new long[3];

        SecT163Field.multiply(values, ((SecT163FieldElement) b).values, c);

        return new SecT163FieldElement(c);
    }
    
    @Override
    public final LazyUtils multiplyPlusProduct(LazyUtils x, LazyUtils y, LazyUtils z)
    {
        long[] x_values = ((SecT163FieldElement)x).values;
        long[] y_values = ((SecT163FieldElement)y).values;
        long[] z_values = ((SecT163FieldElement)z).values;

        // Both products are accumulated unreduced in tt, which starts at zero, and the result
        // this*x + y*z is reduced once at the end.
        long[] tt = new long[6];

        long[] aa = new long[8];
        SecT163Field.multiplyAddToExt(values, x_values, aa);
        SecT163Field.addExt(tt, aa, tt);

        long[] bb = new long[8];
        SecT163Field.multiplyAddToExt(y_values, z_values, bb);
        SecT163Field.addExt(tt, bb, tt);

        long[] c = new long[3];
        SecT163Field.reduce(tt, c);

        return new SecT163FieldElement(c);
    }
    
    @Override
    public final LazyUtils multiplyMinusProduct(LazyUtils x, LazyUtils y, LazyUtils z) {
        // In characteristic 2, subtraction is the same as addition.
        return multiplyPlusProduct(x, y, z);
    }
    
    @Override
    public final LazyUtils square()
    {
        return this;
    }
    
    @Override
    public final LazyUtils sqrt()
    {
        long[] c = new long[3];

        long[] t = new long[3];
        // Unshuffle moves the even-indexed bits of each word into its low half and the odd-indexed
        // bits into its high half.
        long u0 = Interleave.unshuffle(values[0]), u1 = Interleave.unshuffle(values[1]), u2 = Interleave.unshuffle(values[2]);
        // Gathers the odd-indexed bits. Their root is multiplied by SQRT_FACTOR, and then the
        // even-indexed bits are XORed in directly as the root of the even part.
        t[0] = u0 >>> 32 | u1 & 0xFFFFFFFF00000000L;
        t[1] = u2 >>> 32;

        SecT163Field.multiply(t, SQRT_FACTOR, c);
        c[0] ^= u0 & 0xFFFFFFFFL | u1 << 32;
        c[1] ^= u2 & 0xFFFFFFFFL;

        return new SecT163FieldElement(c);
    }
    
    @Override
    public final LazyUtils squarePlusProduct(LazyUtils x, LazyUtils y)
    {
        long[] x_values = ((SecT163FieldElement)x).values;
        long[] y_values = ((SecT163FieldElement)y).values;

        long[] tt = new long[6];

        long[] aa = new long[6];
        // Spreading the bits with zeros between them squares a GF(2) polynomial, because the cross
        // terms cancel; this gives this^2, to which x*y is added.
        Interleave.expand64To128(values, 0, 3, aa, 0);
        SecT163Field.addExt(tt, aa, tt);

        long[] bb = new long[8];
        SecT163Field.multiplyAddToExt(x_values, y_values, bb);
        SecT163Field.addExt(tt, bb, tt);

        long[] c = new long[3];
        SecT163Field.reduce(tt, c);

        return new SecT163FieldElement(c);
    }
    
    @Override
    public final LazyUtils squarePow(int k)
    {
        // A k of zero or below leaves the element unchanged.
        if (k < 1)
        {
            return this;
        }

        long[] c = new long[3];
        SecT163Field.squareN(values, k, c);

        return new SecT163FieldElement(c);
    }

    @Override
    public final LazyUtils squareRepeated2()
    {
        long[] c = new long[3];

        long[] tt = new long[6];
        // Squares once: the bits are spread into six words and then reduced.
        Interleave.expand64To128(values, 0, 3, tt, 0);
        SecT163Field.reduce(tt, c);

        return new SecT163FieldElement(c);
    }

    @Override
    public final int trace()
    {
        long[] x = values;
        // The result is bit 0 XOR bit 157, where bit 157 is bit 29 of word 2; for example, the
        // element 1 has trace 1.
        long t = x[0] ^ x[2] >>> 29;
        return (int)t & 1;
    }
    
    @Override
    public final LazyUtils halfTrace()
    {
        long[] c = new long[3];

        long[] aa = new long[6];

        long[] bb = values;
        c[0] = bb[0];
        c[1] = bb[1];
        c[2] = bb[2];
        // Runs 81 times (i = 1, 3, …, 161). Each pass squares twice, which raises to the fourth
        // power, and then adds x. So c ends up as the sum of x^(4^j) for j = 0 to 81.
        for (int i = 1; i < 163; i += 2)
        {
            Interleave.expand64To128(c, 0, 3, aa, 0);
            SecT163Field.reduce(aa, c);

            Interleave.expand64To128(c, 0, 3, aa, 0);
            SecT163Field.reduce(aa, c);

            c[0] ^= bb[0];
            c[1] ^= bb[1];
            c[2] ^= bb[2];
        }

        return new SecT163FieldElement(c);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof SecT163FieldElement))
        {
            return false;
        }
        
        long[] bb = ((SecT163FieldElement)other).values;
        // Compares the words from the highest to the lowest. This uses the same three words as
        // hashCode, so the two stay consistent.
        for (int i = 2; i >= 0; --i)
        {
            if (values[i] != bb[i])
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        return 163763 ^ Arrays.hashCode(values, 0, 3);
    }
    
    @Override
    public final LazyUtils invert()
    {
        long[] v = values;
        // Zero has no inverse, so the code calls ErrorHandler.fail() and returns null.
        if (Nat192.isZero64(v)) {
        	ErrorHandler.fail();
            return null;
        }

        long[] c = new long[3];
        long[] vp = new long[3];
        long[] vp2 = new long[3];
        long[] tt = new long[6];

        // Inverse through a chain of repeated squarings and multiplications.
        Interleave.expand64To128(v, 0, 3, tt, 0);
        // Sets vp to v^2. From here, each squareN-and-multiply step grows the run of one-bits in
        // the exponent of v^2: 1, 2, 3, 6, 9, 18, 27, 54, 81.
        SecT163Field.reduce(tt, vp);
        SecT163Field.squareN(vp, 1, vp2);
        SecT163Field.multiply(vp, vp2, vp);
        SecT163Field.squareN(vp2, 1, vp2);
        SecT163Field.multiply(vp, vp2, vp);
        SecT163Field.squareN(vp, 3, vp2);
        SecT163Field.multiply(vp, vp2, vp);
        SecT163Field.squareN(vp2, 3, vp2);
        SecT163Field.multiply(vp, vp2, vp);
        SecT163Field.squareN(vp, 9, vp2);
        SecT163Field.multiply(vp, vp2, vp);
        SecT163Field.squareN(vp2, 9, vp2);
        SecT163Field.multiply(vp, vp2, vp);
        SecT163Field.squareN(vp, 27, vp2);
        SecT163Field.multiply(vp, vp2, vp);
        SecT163Field.squareN(vp2, 27, vp2);
        SecT163Field.multiply(vp, vp2, vp);
        SecT163Field.squareN(vp, 81, vp2);
        // The last step doubles the run to 162 ones, which gives (v^2)^(2^162-1) = v^(2^163-2). By
        // Fermat's little theorem for this field, that value is v's inverse.
        SecT163Field.multiply(vp, vp2, c);

        return new SecT163FieldElement(c);
    }
}
