package unnamed;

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
        byte[] bytes = super.toBytes();
        // The three values go at byte offsets 16, 20 and 24.
        Scheduler.putInt(bytes, this.nonceOffset, 16);
        Scheduler.putInt(bytes, this.counterOffset, 20);
        Scheduler.putInt(bytes, this.lengthOffset, 24);
        return bytes;
    }
}
