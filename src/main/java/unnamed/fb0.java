package unnamed;

import org.bouncycastle.asn1.DEROctetString;

/** BouncyCastle DEROctetString; the int is unused. */
public class fb0 extends DEROctetString {
    public fb0(byte[] contents, int unused) {
        super(contents);
    }
}
