package unnamed;

/** Static helpers under a shrunk name; c is BouncyCastle Arrays.clone. */
public final class ne0 {
    public static byte[] c(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }
}
