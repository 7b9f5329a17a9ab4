package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** protobuf-lite CodedOutputStream as the field writers call it; it hands on to the real one. */
public final class WireWriter {
    public final CodedOutputStream output;

    public WireWriter(CodedOutputStream output) {
        this.output = output;
    }

    /** A tag: the field number shifted left by 3, or'ed with the wire type, as a varint. */
    public void writeTag(int number, int wireType) throws IOException {
        output.writeTag(number, wireType);
    }

    public void writeFixed64(long value) throws IOException {
        output.writeFixed64NoTag(value);
    }

    public void writeFixed32(int value) throws IOException {
        output.writeFixed32NoTag(value);
    }

    public void writeVarint64(long value) throws IOException {
        output.writeUInt64NoTag(value);
    }

    /** A signed int32: negative values take ten bytes, sign-extended to 64 bits. */
    public void writeInt32(int value) throws IOException {
        output.writeInt32NoTag(value);
    }

    public void writeVarint32(int value) throws IOException {
        output.writeUInt32NoTag(value);
    }

    public void writeByte(byte value) throws IOException {
        output.write(value);
    }

    /** The bytes of value, after their length as a varint. */
    public void writeBytes(ByteSequence value) throws IOException {
        output.writeByteArrayNoTag(((ByteStringApi) value).toByteArray());
    }

    /** The UTF-8 bytes of value, after their length as a varint. */
    public void writeString(String value) throws IOException {
        output.writeStringNoTag(value);
    }

    public void writeRaw(byte[] value, int offset, int length) throws IOException {
        output.write(value, offset, length);
    }
}
