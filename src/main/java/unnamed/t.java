package unnamed;

import org.bouncycastle.asn1.ASN1Integer;

/** BouncyCastle ASN1Integer's ZERO and valueOf under their shrunk names. */
public final class t {
    public static final ASN1Integer U = ASN1Integer.ZERO;

    public static ASN1Integer z(int value) {
        return ASN1Integer.valueOf(value);
    }
}
