package unnamed;

/** Okio's ByteString under its shrunk name. */
public class ByteStringLike extends okio.ByteString {
    public ByteStringLike(byte[] data) {
        super(data);
    }
}
