package unnamed;

import org.bouncycastle.asn1.DEROctetString;

/** Renamed BouncyCastle DEROctetString. */
public class ByteSlice extends DEROctetString {
    /** kind is the shrunk build's id for this role of a merged class; 0 is the octet string. */
    public ByteSlice(byte[] contents, int kind) {
        super(contents);
    }
}
