package unnamed;

/** A byte buffer with a starting capacity that grows as it is written. */
public final class GrowableBuffer {
    public byte[] data;
    public int size;

    public GrowableBuffer(int capacity) {
        this(capacity, 0);
    }

    public GrowableBuffer(int capacity, int size) {
        this.data = new byte[capacity];
        this.size = size;
    }
}
