package unnamed;

/** CodedInput under ClientInfo's shrunk name. */
public class cy extends CodedInput {
    public cy(byte[] buffer, int offset, int length, boolean immutable) {
        super(buffer, offset, length, immutable);
    }
}
