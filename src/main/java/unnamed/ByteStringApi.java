package unnamed;

/** protobuf-lite ByteString: an immutable byte sequence; EMPTY holds no bytes. */
public abstract class ByteStringApi extends ByteSequence {
    public static final ByteString EMPTY = new ArrayByteString(new byte[0]);

    /** The UTF-8 bytes of text. */
    public static ByteString copyFromUtf8(String text) {
        return new ArrayByteString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public abstract byte byteAt(int index);

    public abstract int size();

    public abstract void copyToArray(byte[] target, int count);

    /** A copy of all the bytes. */
    public final byte[] toByteArray() {
        byte[] array = new byte[size()];
        copyToArray(array, array.length);
        return array;
    }

    public abstract boolean equalsByteString(ByteStringApi other);

    public abstract boolean isValidUtf8();

    public abstract CodedInput newCodedInput();

    public abstract int partialHash(int hash, int length);

    public abstract ByteString substring(int start, int end);

    public abstract String toStringUtf8();

    public abstract void writeTo(CodedOutput output);

    /** Whether length bytes of a from aOffset equal those of b from bOffset. */
    public static boolean rangeEquals(byte[] a, int aOffset, int bOffset, byte[] b, int length) {
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /** Checks 0 <= start <= end <= size and returns end - start. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Bad range: " + start + ", " + end + " of " + size);
        }
        return length;
    }
}
