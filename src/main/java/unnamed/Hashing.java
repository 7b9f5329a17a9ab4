package unnamed;

/** protobuf-lite Internal.partialHash. */
public final class Hashing {
    /** Folds length bytes of bytes from offset into hash, 31 times the hash plus each byte. */
    public static int partialHash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
