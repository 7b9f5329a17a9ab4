package unnamed;

/** BouncyCastle SPHINCSPLUSPublicKey (ASN.1): Q is the seed, R the root, encoded as BytesMessage does. */
public final class ft2 extends u {
    public byte[] Q;
    public byte[] R;

    @Override
    public c0 b() {
        return new BytesMessage(Q, R).b();
    }
}
