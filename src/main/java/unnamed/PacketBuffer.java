package unnamed;

/**
 * An SSH message buffer (JSch's Buffer): written at writeIndex, read at readIndex, integers and
 * string lengths big-endian.
 */
public final class PacketBuffer {
    public byte[] buffer;
    public int writeIndex;
    public int readIndex;

    public PacketBuffer() {
        this(20480);
    }

    public PacketBuffer(int size) {
        this.buffer = new byte[size];
    }

    /** Reads the given message, held whole. */
    public PacketBuffer(byte[] message) {
        this.buffer = message;
        this.writeIndex = message.length;
    }

    public void reset() {
        writeIndex = 0;
        readIndex = 0;
    }

    /** Bytes written and not yet read. */
    public int getLength() {
        return writeIndex - readIndex;
    }

    public void putByte(byte value) {
        buffer[writeIndex++] = value;
    }

    public void putBytes(byte[] data, int offset, int length) {
        System.arraycopy(data, offset, buffer, writeIndex, length);
        writeIndex += length;
    }

    public void putInt(int value) {
        putByte((byte) (value >>> 24));
        putByte((byte) (value >>> 16));
        putByte((byte) (value >>> 8));
        putByte((byte) value);
    }

    /** The length, then the bytes. */
    public void putString(byte[] value) {
        putInt(value.length);
        putBytes(value, 0, value.length);
    }

    public int getInt() {
        int value = ((buffer[readIndex] & 0xff) << 24) | ((buffer[readIndex + 1] & 0xff) << 16)
                | ((buffer[readIndex + 2] & 0xff) << 8) | (buffer[readIndex + 3] & 0xff);
        readIndex += 4;
        return value;
    }

    /** The next byte: a message's type. */
    public int getCommand() {
        return buffer[readIndex++] & 0xff;
    }

    public void getBytes(byte[] target, int offset, int length) {
        System.arraycopy(buffer, readIndex, target, offset, length);
        readIndex += length;
    }

    /** A length, then that many bytes. */
    public byte[] getString() {
        byte[] value = new byte[getInt()];
        getBytes(value, 0, value.length);
        return value;
    }
}
