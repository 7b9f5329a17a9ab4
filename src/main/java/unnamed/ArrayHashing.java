package unnamed;

/** Array hashes: hands on to BouncyCastle's Arrays. */
public final class ArrayHashing {
    private ArrayHashing() {
    }

    /** The hash of the first len words. */
    public static int hashWords(long[] data, int len) {
        return org.bouncycastle.util.Arrays.hashCode(data, 0, len);
    }

    /** The hash of a byte array, 0 for null (BouncyCastle Arrays.hashCode). */
    public static int hashOf(byte[] data) {
        return org.bouncycastle.util.Arrays.hashCode(data);
    }
}
