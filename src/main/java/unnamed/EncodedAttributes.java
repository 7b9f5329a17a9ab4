package unnamed;

import org.bouncycastle.asn1.ASN1Set;

/** The attributes of a PKCS#8 private key info (a BouncyCastle ASN1Set, null when absent). */
public final class EncodedAttributes {
    public final ASN1Set set;

    public EncodedAttributes(ASN1Set set) {
        this.set = set;
    }
}
