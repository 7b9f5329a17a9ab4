package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT163Field;

/** Renamed BouncyCastle SecT163Field: hands on to the real field arithmetic. */
public final class Sect163Arithmetic {
    /** BouncyCastle's ROOT_Z for sect163 (the square root of z), which it keeps private. */
    public static final long[] SQRT_FACTOR = {0xB6DB6DB6DB6DB6B0L, 0x492492492492DB6DL, 0x492492492L};

    private Sect163Arithmetic() {
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        SecT163Field.multiply(x, y, z);
    }

    /** The unreduced product into zz, which must start zeroed. */
    public static void multiplyExtended(long[] x, long[] y, long[] zz) {
        SecT163Field.multiplyAddToExt(x, y, zz);
    }

    public static void addExtended(long[] xx, long[] yy, long[] zz) {
        SecT163Field.addExt(xx, yy, zz);
    }

    public static void reduce(long[] xx, long[] z) {
        SecT163Field.reduce(xx, z);
    }

    /** k squarings of x into z. */
    public static void squareTimes(int k, long[] x, long[] z) {
        SecT163Field.squareN(x, k, z);
    }
}
