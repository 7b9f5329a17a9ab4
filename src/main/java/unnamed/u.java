package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/** BouncyCastle ASN1Object: b() is toASN1Primitive under its shrunk name. */
public abstract class u extends ASN1Object {
    public abstract c0 b();

    @Override
    public ASN1Primitive toASN1Primitive() {
        return (ASN1Primitive) b();
    }
}
