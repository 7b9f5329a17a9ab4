package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

/** BouncyCastle ASN1EncodableVector; d is add. */
public class n extends ASN1EncodableVector {
    public n() {
    }

    public n(int capacity) {
        super(capacity);
    }

    public void d(ASN1Encodable element) {
        add(element);
    }
}
