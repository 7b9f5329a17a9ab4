/*
 * Adds a CounterState's count, total and pending values to the base encoding, written in that
 * order into the base array.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class ParamsEncoder extends ParamsBase {
    public final int nonceOffset;
    public final int counterOffset;
    public final int lengthOffset;

    public ParamsEncoder(CounterState state) {
        super(state);
        this.nonceOffset = state.count;
        this.counterOffset = state.total;
        this.lengthOffset = state.pending;
    }

    @Override
    public final byte[] toBytes() {
        // The base array must be at least 28 bytes long, since the last big-endian int covers
        // bytes 24 to 27; these writes overwrite whatever the base put there.
        byte[] bytes = super.toBytes();
        // The three values go at byte offsets 16, 20 and 24.
        Pack.intToBigEndian(this.nonceOffset, bytes, 16);
        Pack.intToBigEndian(this.counterOffset, bytes, 20);
        Pack.intToBigEndian(this.lengthOffset, bytes, 24);
        return bytes;
    }
}
