/*
 * Pairs two GrowableBuffers built with 128 and 256. Both switch branches build the same pair, so
 * the constructor argument does not change the result.
 */
package unnamed;

public final class BufferPair {
    public final GrowableBuffer shortBuffer;
    public final GrowableBuffer longBuffer;

    public BufferPair(int i) {
        switch (i) {
            case 1:
                this.shortBuffer = new GrowableBuffer(128, 0);
                this.longBuffer = new GrowableBuffer(256);
                return;
            default:
                this.shortBuffer = new GrowableBuffer(128, 0);
                this.longBuffer = new GrowableBuffer(256);
                return;
        }
    }
}
