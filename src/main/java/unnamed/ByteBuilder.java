package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;

/** Renamed BouncyCastle ASN1EncodableVector. */
public class ByteBuilder extends ASN1EncodableVector {
    public ByteBuilder(int initialCapacity) {
        super(initialCapacity);
    }
}
