package unnamed;

/** A piece of an upload: its index in the upload's order and its bytes. */
public final class UploadChunk {
    public final long index;
    public final byte[] data;

    public UploadChunk(long index, byte[] data) {
        this.index = index;
        this.data = data;
    }
}
