package unnamed;

public final class BytesMessage extends u {
    public final byte[] key;
    public final byte[] data;

    public BytesMessage(byte[] key, byte[] data) {
        this.key = ne0.c(key);
        this.data = ne0.c(data);
    }

    @Override
    public c0 b() {
        // Capacity 3 matches the three elements added: t.U, key and data.
        n v = new n(3);
        v.d(t.U);
        v.d(new fb0(key, 0));
        v.d(new fb0(data, 0));
        ib0 sequence = new ib0(v, false);
        sequence.T = -1;
        return sequence;
    }
}
