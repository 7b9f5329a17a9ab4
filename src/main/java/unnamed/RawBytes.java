package unnamed;

import org.bouncycastle.asn1.DERBitString;

/** Renamed BouncyCastle DERBitString. */
public class RawBytes extends DERBitString {
    public RawBytes(byte[] data, int padBits) {
        super(data, padBits);
    }
}
