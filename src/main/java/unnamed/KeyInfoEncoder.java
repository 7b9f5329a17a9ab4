package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/** Renamed BouncyCastle (pqc) PrivateKeyInfoFactory: hands on to the real class. */
public final class KeyInfoEncoder {
    private KeyInfoEncoder() {
    }

    /** The PKCS#8 info of the key; IOException when BouncyCastle does not know its parameters. */
    public static PrivateKeyInfo encode(KeyParameters key, EncodedAttributes attributes) throws IOException {
        return PrivateKeyInfoFactory.createPrivateKeyInfo(key, attributes == null ? null : attributes.set);
    }
}
