package unnamed;

import org.bouncycastle.math.raw.Interleave;

/** Renamed BouncyCastle Interleave, as Sect239FieldElement calls it: hands on to the real class. */
public final class BitInterleave {
    private BitInterleave() {
    }

    /** Spreads the bits of the first n words of x into 2n words of zz (an unreduced square). */
    public static void expand(int n, long[] x, long[] zz) {
        Interleave.expand64To128(x, 0, n, zz, 0);
    }

    /** Even bits to the low half, odd bits to the high half. */
    public static long unshuffle(long x) {
        return Interleave.unshuffle(x);
    }
}
