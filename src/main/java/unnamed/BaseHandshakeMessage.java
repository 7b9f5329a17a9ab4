package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/** Renamed BouncyCastle ASN1Object whose DER form a subclass builds in buildBody. */
public abstract class BaseHandshakeMessage extends ASN1Object {
    public abstract MessageBody buildBody();

    @Override
    public ASN1Primitive toASN1Primitive() {
        return buildBody().toASN1Primitive();
    }
}
