/*
 * Presents a slice of a byte array as a ByteString: the array is held as given, and every read
 * adds offset to an index, so index 0 is bytes[offset] and size() is byteLength. Slicing makes
 * another view over the same array, and validation, parsing, hashing and writing all pass offset
 * and length on to their helpers.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** protobuf-lite BoundedByteString: byteLength bytes of bytes from offset. */
public final class SubstringByteString extends ByteString {
    public final byte[] bytes;
    public final int offset;
    public final int byteLength;

    public SubstringByteString(byte[] bytes, int offset, int length) {
        checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.byteLength = length;
    }

    @Override
    public byte byteAt(int index) {
        // The index is checked against byteLength, not the array's length, so it is measured
        // within the slice.
        checkRange(index, index + 1, byteLength);
        return bytes[offset + index];
    }

    @Override
    public int size() {
        return byteLength;
    }

    @Override
    public void copyToArray(byte[] target, int count) {
        System.arraycopy(bytes, offset, target, 0, count);
    }

    @Override
    public boolean equalsByteString(ByteStringApi other) {
        if (other.size() != byteLength) {
            return false;
        }
        for (int i = 0; i < byteLength; i++) {
            if (other.byteAt(i) != bytes[offset + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isValidUtf8() {
        return Utf8Holder.PROCESSOR.isValid(bytes, offset, offset + byteLength);
    }

    @Override
    public CodedInput newCodedInput() {
        return CodedInputStreams.newInstance(bytes, offset, byteLength, true);
    }

    @Override
    public int partialHash(int hash, int length) {
        return Hashing.partialHash(hash, bytes, offset, length);
    }

    @Override
    public ByteString substring(int start, int end) {
        // Offsets add up: with offset 4, substring(2, 5) gives a view at offset 6 of length 3; an
        // empty range gives EMPTY instead of a new view.
        int length = checkRange(start, end, byteLength);
        return length == 0 ? EMPTY : new SubstringByteString(bytes, offset + start, length);
    }

    @Override
    public String toStringUtf8() {
        return new String(bytes, offset, byteLength, StandardCharsets.UTF_8);
    }

    @Override
    public void writeTo(CodedOutput output) {
        output.write(bytes, offset, byteLength);
    }
}
