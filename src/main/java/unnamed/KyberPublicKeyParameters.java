package unnamed;

/** An ML-DSA public key (BouncyCastle MLDSAPublicKeyParameters): the packed vector t1. */
public final class KyberPublicKeyParameters {
    public final byte[] publicKey;

    public KyberPublicKeyParameters(byte[] publicKey) {
        this.publicKey = publicKey;
    }
}
