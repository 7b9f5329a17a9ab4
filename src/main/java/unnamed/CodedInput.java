package unnamed;

/** protobuf-lite CodedInputStream over an array: it reads limit - pos bytes of buffer from pos. */
public class CodedInput {
    public final byte[] buffer;
    public int pos;
    public final int limit;
    public final boolean immutable;

    public CodedInput(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
        this.immutable = immutable;
    }
}
