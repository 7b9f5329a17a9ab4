/*
 * ByteString backed by one whole byte array, where size, byte access, hashing, UTF-8 checks,
 * parsing and writing all read data from index 0. Equality and substring creation also work with
 * SubstringByteString, which views a range of an array by offset and length.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ArrayByteString extends ByteString {
    public final byte[] data;

    public ArrayByteString(byte[] data) {
        // Calling getClass on a null array throws NullPointerException, so a null argument fails
        // here instead of on first use.
        data.getClass();
        this.data = data;
    }

    @Override
    public final void copyToArray(byte[] target, int count) {
        // Copies the first count bytes to the start of target; count must fit in both arrays or
        // arraycopy throws.
        System.arraycopy(this.data, 0, target, 0, count);
    }

    @Override
    public final boolean equalsByteString(ByteStringApi other) {
        boolean isArray = other instanceof ArrayByteString;
        byte[] bytes = this.data;
        if (isArray) {
            // Two array-backed strings are equal exactly when their arrays hold the same bytes in
            // the same order.
            return Arrays.equals(bytes, ((ArrayByteString) other).data);
        }
        if (other instanceof SubstringByteString) {
            int length = bytes.length;
            SubstringByteString substring = (SubstringByteString) other;
            int size = substring.byteLength;
            if (length > size) {
                throw new IllegalArgumentException("Length too large: " + length + bytes.length);
            }
            if (length > size) {
                AppLog.error(StringConcat.concat(length, "Ran off end of other: 0, ", size, ", "));
                return false;
            }
            if (other instanceof ArrayByteString) {
                return ByteStringApi.rangeEquals(bytes, 0, 0, ((ArrayByteString) other).data, length);
            }
            // A substring is compared over this string's length, starting at the substring's own
            // offset inside its backing array.
            return ByteStringApi.rangeEquals(bytes, 0, substring.offset, substring.bytes, length);
        }
        // Any other kind is asked to compare itself against this one.
        return other.equalsByteString(this);
    }

    @Override
    public final byte byteAt(int index) {
        return this.data[index];
    }

    @Override
    public final boolean isValidUtf8() {
        return Utf8Holder.PROCESSOR.isValid(this.data, 0, size());
    }

    @Override
    public final CodedInput newCodedInput() {
        return CodedInputStreams.newInstance(this.data, 0, size(), true);
    }

    @Override
    public final int partialHash(int hash, int length) {
        return Hashing.partialHash(hash, this.data, 0, length);
    }

    @Override
    public final ByteString substring(int start, int end) {
        // The substring begins at start, as protobuf's does.
        int length = ByteStringApi.checkRange(start, end, this.data.length);
        // An empty range yields the shared EMPTY instance instead of a new object.
        if (length == 0) {
            return ByteStringApi.EMPTY;
        }
        return new SubstringByteString(this.data, start, length);
    }

    @Override
    public final String toStringUtf8() {
        return new String(this.data, 0, this.data.length, StandardCharsets.UTF_8);
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        codedOutput.write(this.data, 0, this.data.length);
    }

    @Override
    public final int size() {
        return this.data.length;
    }
}
