package unnamed;

/** Byte-array reads: hands on to BouncyCastle's Pack. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The little-endian 32-bit value at offset off. */
    public static int readInt(byte[] bytes, int off) {
        return org.bouncycastle.util.Pack.littleEndianToInt(bytes, off);
    }
}
