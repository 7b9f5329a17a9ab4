package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * protobuf-lite ByteString under ClientInfo's shrunk name: e is copyFromUtf8, q is toStringUtf8.
 * The bytes sit in an ArrayByteString that every operation hands on to.
 */
public final class vr extends ByteString {
    private final ByteString bytes;

    private vr(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 bytes of text. */
    public static vr e(String text) {
        return new vr(new ArrayByteString(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The bytes decoded as UTF-8. */
    public String q() {
        return toStringUtf8();
    }

    @Override
    public byte byteAt(int index) {
        return bytes.byteAt(index);
    }

    @Override
    public int size() {
        return bytes.size();
    }

    @Override
    public void copyToArray(byte[] target, int count) {
        bytes.copyToArray(target, count);
    }

    @Override
    public boolean equalsByteString(ByteStringApi other) {
        return bytes.equalsByteString(other instanceof vr ? ((vr) other).bytes : other);
    }

    @Override
    public boolean isValidUtf8() {
        return bytes.isValidUtf8();
    }

    @Override
    public CodedInput newCodedInput() {
        return bytes.newCodedInput();
    }

    @Override
    public int partialHash(int hash, int length) {
        return bytes.partialHash(hash, length);
    }

    @Override
    public ByteString substring(int start, int end) {
        return bytes.substring(start, end);
    }

    @Override
    public String toStringUtf8() {
        return bytes.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutput output) {
        bytes.writeTo(output);
    }
}
