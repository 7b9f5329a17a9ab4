package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/** Renamed BouncyCastle X9ObjectIdentifiers, with the two field-type ids HandshakeMessageBuilder tests. */
public interface HandshakeFlags extends X9ObjectIdentifiers {
    /** A prime field (prime-field). */
    ASN1ObjectIdentifier FLAG_A = prime_field;

    /** A binary field (characteristic-two-field). */
    ASN1ObjectIdentifier FLAG_B = characteristic_two_field;
}
