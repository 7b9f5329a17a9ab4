package unnamed;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

/** A decoded PKCS#8 private key info (BouncyCastle PrivateKeyInfo) with its attributes. */
public final class EncodedPrivateKey {
    public final PrivateKeyInfo info;
    public final ASN1Set attributes;

    public EncodedPrivateKey(PrivateKeyInfo info) {
        this.info = info;
        this.attributes = info.getAttributes();
    }
}
