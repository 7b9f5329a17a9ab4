package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** The field-type id of a curve (a BouncyCastle ASN1ObjectIdentifier). */
public class OptionSet extends ASN1ObjectIdentifier {
    public OptionSet(String identifier) {
        super(identifier);
    }

    /** Whether this is the id given. */
    public boolean contains(ASN1ObjectIdentifier identifier) {
        return equals(identifier);
    }
}
