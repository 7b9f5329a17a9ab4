package unnamed;

import org.bouncycastle.util.Arrays;

/** Byte-array helpers of the ML-DSA keys: hand on to BouncyCastle's Arrays. */
public final class KyberUtils {
    private KyberUtils() {
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    /** Equality in time that does not depend on where the arrays differ. */
    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.constantTimeAreEqual(a, b);
    }

    public static byte[] clone(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] concatenate(byte[][] parts) {
        return Arrays.concatenate(parts);
    }
}
