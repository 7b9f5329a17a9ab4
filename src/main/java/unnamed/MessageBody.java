package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

/** An ASN.1 primitive that BaseHandshakeMessage.buildBody returns. */
public interface MessageBody extends ASN1Encodable {
}
