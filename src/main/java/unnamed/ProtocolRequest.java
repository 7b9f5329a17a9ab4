package unnamed;

public final class ProtocolRequest extends u {
    public int version;
    public byte[] prefix;
    public byte[] nonce;
    public ft2 extra;


    @Override
    public c0 b() {
        n v = new n();
        v.d(t.z(version));
        v.d(new fb0(prefix, 0));
        v.d(new fb0(nonce, 0));
        // When extra is null only version, prefix and nonce are encoded. Otherwise a new ft2 built
        // from its two fields goes last.
        ft2 source = extra;
        if (source != null) {
            byte[] first = ne0.c(source.Q);
            byte[] second = ne0.c(source.R);
            ft2 copy = new ft2();
            copy.Q = first;
            copy.R = second;
            v.d(copy);
        }
        ib0 sequence = new ib0(v, false);
        sequence.T = -1;
        return sequence;
    }
}
