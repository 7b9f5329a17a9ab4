package unnamed;

/** Bit interleaving for binary field arithmetic; its class also keys ListenerRegistry's callbacks. */
public final class BitInterleaver {
    private BitInterleaver() {
    }

    /** Spreads the bits of the first n words of x into 2n words of zz (BouncyCastle's Interleave). */
    public static void expandWords(int n, long[] x, long[] zz) {
        org.bouncycastle.math.raw.Interleave.expand64To128(x, 0, n, zz, 0);
    }

    /** Even bits to the low half, odd bits to the high half. */
    public static long unshuffleBits(long x) {
        return org.bouncycastle.math.raw.Interleave.unshuffle(x);
    }
}
