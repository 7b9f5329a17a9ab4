package unnamed;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** A decoded X.509 public key info (BouncyCastle SubjectPublicKeyInfo). */
public final class EncodedPublicKey {
    public final SubjectPublicKeyInfo info;

    public EncodedPublicKey(SubjectPublicKeyInfo info) {
        this.info = info;
    }
}
