/*
 * Puts four BouncyCastle MAYO object identifiers under interface constants, which are implicitly
 * public static final.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

/** The MAYO parameter-set ids (BouncyCastle BCObjectIdentifiers) that SupportedKeyFactory accepts. */
public interface AlgorithmOids {
    ASN1ObjectIdentifier KEY_VARIANT_FIRST = BCObjectIdentifiers.mayo1;
    ASN1ObjectIdentifier KEY_VARIANT_SECOND = BCObjectIdentifiers.mayo2;
    ASN1ObjectIdentifier KEY_VARIANT_THIRD = BCObjectIdentifiers.mayo3;
    /**
     * The fourth constant is mayo5, so none of the four refers to a mayo4.
     */
    ASN1ObjectIdentifier KEY_VARIANT_FOURTH = BCObjectIdentifiers.mayo5;
}
