/*
 * Makes a CodedInput that reads length bytes of buffer from offset, keeping the array itself
 * rather than a copy.
 */
package unnamed;

/** protobuf-lite CodedInputStream.newInstance. */
public final class CodedInputStreams {
    public static CodedInput newInstance(byte[] buffer, int offset, int length, boolean immutable) {
        return new CodedInput(buffer, offset, length, immutable);
    }
}
