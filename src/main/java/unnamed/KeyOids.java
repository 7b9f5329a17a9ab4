/*
 * Names the SNOVA parameter-set identifiers as constants; as interface fields they are implicitly
 * public, static and final. The sets come in ascending order of their name numbers. Each set takes
 * four consecutive constants in the order ssk, esk, shake_ssk, shake_esk, so (n - 1) mod 4 gives
 * OID_n's variant.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

/** The SNOVA parameter-set ids (BouncyCastle BCObjectIdentifiers) that AlgorithmKeyFactory accepts. */
public interface KeyOids {
    /**
     * OID_1 to OID_4 cover 24_5_4; the two plain variants come before the two shake ones.
     */
    ASN1ObjectIdentifier OID_1 = BCObjectIdentifiers.snova_24_5_4_ssk;
    ASN1ObjectIdentifier OID_2 = BCObjectIdentifiers.snova_24_5_4_esk;
    ASN1ObjectIdentifier OID_3 = BCObjectIdentifiers.snova_24_5_4_shake_ssk;
    ASN1ObjectIdentifier OID_4 = BCObjectIdentifiers.snova_24_5_4_shake_esk;
    /**
     * OID_5 to OID_8 cover 24_5_5, which differs from the group above only in its last number.
     */
    ASN1ObjectIdentifier OID_5 = BCObjectIdentifiers.snova_24_5_5_ssk;
    ASN1ObjectIdentifier OID_6 = BCObjectIdentifiers.snova_24_5_5_esk;
    ASN1ObjectIdentifier OID_7 = BCObjectIdentifiers.snova_24_5_5_shake_ssk;
    ASN1ObjectIdentifier OID_8 = BCObjectIdentifiers.snova_24_5_5_shake_esk;
    /**
     * OID_9 to OID_12 cover 25_8_3.
     */
    ASN1ObjectIdentifier OID_9 = BCObjectIdentifiers.snova_25_8_3_ssk;
    ASN1ObjectIdentifier OID_10 = BCObjectIdentifiers.snova_25_8_3_esk;
    ASN1ObjectIdentifier OID_11 = BCObjectIdentifiers.snova_25_8_3_shake_ssk;
    ASN1ObjectIdentifier OID_12 = BCObjectIdentifiers.snova_25_8_3_shake_esk;
    /**
     * OID_13 to OID_16 cover 29_6_5.
     */
    ASN1ObjectIdentifier OID_13 = BCObjectIdentifiers.snova_29_6_5_ssk;
    ASN1ObjectIdentifier OID_14 = BCObjectIdentifiers.snova_29_6_5_esk;
    ASN1ObjectIdentifier OID_15 = BCObjectIdentifiers.snova_29_6_5_shake_ssk;
    ASN1ObjectIdentifier OID_16 = BCObjectIdentifiers.snova_29_6_5_shake_esk;
    /**
     * OID_17 to OID_20 cover 37_8_4.
     */
    ASN1ObjectIdentifier OID_17 = BCObjectIdentifiers.snova_37_8_4_ssk;
    ASN1ObjectIdentifier OID_18 = BCObjectIdentifiers.snova_37_8_4_esk;
    ASN1ObjectIdentifier OID_19 = BCObjectIdentifiers.snova_37_8_4_shake_ssk;
    ASN1ObjectIdentifier OID_20 = BCObjectIdentifiers.snova_37_8_4_shake_esk;
    /**
     * OID_21 to OID_24 cover 37_17_2. As an example, OID_23 gives (23 - 1) mod 4 = 2, the
     * shake_ssk slot.
     */
    ASN1ObjectIdentifier OID_21 = BCObjectIdentifiers.snova_37_17_2_ssk;
    ASN1ObjectIdentifier OID_22 = BCObjectIdentifiers.snova_37_17_2_esk;
    ASN1ObjectIdentifier OID_23 = BCObjectIdentifiers.snova_37_17_2_shake_ssk;
    ASN1ObjectIdentifier OID_24 = BCObjectIdentifiers.snova_37_17_2_shake_esk;
    /**
     * OID_25 to OID_28 cover 49_11_3.
     */
    ASN1ObjectIdentifier OID_25 = BCObjectIdentifiers.snova_49_11_3_ssk;
    ASN1ObjectIdentifier OID_26 = BCObjectIdentifiers.snova_49_11_3_esk;
    ASN1ObjectIdentifier OID_27 = BCObjectIdentifiers.snova_49_11_3_shake_ssk;
    ASN1ObjectIdentifier OID_28 = BCObjectIdentifiers.snova_49_11_3_shake_esk;
    /**
     * OID_29 to OID_32 cover 56_25_2.
     */
    ASN1ObjectIdentifier OID_29 = BCObjectIdentifiers.snova_56_25_2_ssk;
    ASN1ObjectIdentifier OID_30 = BCObjectIdentifiers.snova_56_25_2_esk;
    ASN1ObjectIdentifier OID_31 = BCObjectIdentifiers.snova_56_25_2_shake_ssk;
    ASN1ObjectIdentifier OID_32 = BCObjectIdentifiers.snova_56_25_2_shake_esk;
    /**
     * OID_33 to OID_36 cover 60_10_4.
     */
    ASN1ObjectIdentifier OID_33 = BCObjectIdentifiers.snova_60_10_4_ssk;
    ASN1ObjectIdentifier OID_34 = BCObjectIdentifiers.snova_60_10_4_esk;
    ASN1ObjectIdentifier OID_35 = BCObjectIdentifiers.snova_60_10_4_shake_ssk;
    ASN1ObjectIdentifier OID_36 = BCObjectIdentifiers.snova_60_10_4_shake_esk;
    /**
     * OID_37 to OID_40 cover 66_15_3.
     */
    ASN1ObjectIdentifier OID_37 = BCObjectIdentifiers.snova_66_15_3_ssk;
    ASN1ObjectIdentifier OID_38 = BCObjectIdentifiers.snova_66_15_3_esk;
    ASN1ObjectIdentifier OID_39 = BCObjectIdentifiers.snova_66_15_3_shake_ssk;
    ASN1ObjectIdentifier OID_40 = BCObjectIdentifiers.snova_66_15_3_shake_esk;
    /**
     * OID_41 to OID_44 cover 75_33_2, the last of the eleven groups; OID_44 is its shake_esk.
     */
    ASN1ObjectIdentifier OID_41 = BCObjectIdentifiers.snova_75_33_2_ssk;
    ASN1ObjectIdentifier OID_42 = BCObjectIdentifiers.snova_75_33_2_esk;
    ASN1ObjectIdentifier OID_43 = BCObjectIdentifiers.snova_75_33_2_shake_ssk;
    ASN1ObjectIdentifier OID_44 = BCObjectIdentifiers.snova_75_33_2_shake_esk;
}
