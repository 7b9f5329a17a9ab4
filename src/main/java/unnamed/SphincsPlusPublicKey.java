package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/** BouncyCastle SPHINCSPLUSPublicKey (ASN.1): its seed and root, encoded as BytesMessage does. */
public final class SphincsPlusPublicKey extends ASN1Object {
    public byte[] seed;
    public byte[] root;

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new BytesMessage(seed, root).toASN1Primitive();
    }
}
