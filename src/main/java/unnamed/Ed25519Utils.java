package unnamed;

import org.bouncycastle.math.ec.rfc7748.X448Field;

/**
 * Point decoding of Ed448 (BouncyCastle's Ed448, whose decoding is private), over the public
 * X448Field maths.
 */
public final class Ed25519Utils {
    /** The field prime p = 2^448 - 2^224 - 1 as 14 little-endian words (Ed448.P). */
    public static final int[] order = {0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF,
        0xFFFFFFFF, 0xFFFFFFFE, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};

    /** The curve constant -d (Ed448 has d = -39081). */
    private static final int MINUS_D = 39081;

    private Ed25519Utils() {
    }

    /**
     * Decodes the 57-byte point encoding p into r (Ed448.decodePointVar): y from the low 448 bits,
     * x from the curve equation x^2 = (1 - y^2) / (1 - d y^2) with the sign bit of the last byte,
     * negated when negate is set. False when no such x exists or the encoding asks for -0.
     */
    public static boolean decode(byte[] p, boolean negate, AffinePoint r) {
        int x0 = (p[56] & 0x80) >>> 7;
        X448Field.decode448(p, r.y);
        int[] u = X448Field.create();
        int[] v = X448Field.create();
        X448Field.sqr(r.y, u);
        X448Field.mul(u, MINUS_D, v);
        X448Field.negate(u, u);
        X448Field.addOne(u);
        X448Field.addOne(v);
        if (!X448Field.sqrtRatioVar(u, v, r.x)) {
            return false;
        }
        X448Field.normalize(r.x);
        if (x0 == 1 && X448Field.isZeroVar(r.x)) {
            return false;
        }
        if (negate ^ (x0 != (r.x[0] & 1))) {
            X448Field.negate(r.x, r.x);
            X448Field.normalize(r.x);
        }
        return true;
    }
}
