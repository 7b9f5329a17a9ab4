package unnamed;

import org.bouncycastle.util.Pack;

/**
 * BouncyCastle XMSSAddress and its Builder in one: a builder is made with the address type, an
 * address from its builder. Layer, tree and key-and-mask are never set here, so they stay 0.
 */
public abstract class ParamsBase {
    public final int type;

    public ParamsBase(int type) {
        this.type = type;
    }

    public ParamsBase(ParamsBase builder) {
        this.type = builder.type;
    }

    /** The 32-byte address: layer (0), tree (4), type (12), key-and-mask (28), big-endian. */
    public byte[] toBytes() {
        byte[] bytes = new byte[32];
        Pack.intToBigEndian(type, bytes, 12);
        return bytes;
    }
}
