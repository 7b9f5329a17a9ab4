package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

/** SHAKE256 as the ML-DSA engine uses it: hands on to BouncyCastle's SHAKEDigest. */
public final class HashFunction {
    private final SHAKEDigest digest = new SHAKEDigest(256);

    public void update(byte[] in, int off, int len) {
        digest.update(in, off, len);
    }

    public void updateByte(byte b) {
        digest.update(b);
    }

    /** Writes len bytes of output at off and starts over. */
    public void finish(byte[] out, int off, int len) {
        digest.doFinal(out, off, len);
    }
}
