package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/** A post-quantum private key over its decoded parameters, PKCS#8-encoded as BouncyCastle's keys are. */
public abstract class PqcPrivateKey implements PrivateKey {
    public transient ASN1Set attributes;
    public transient PrivateKeyParams params;

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    /** The PKCS#8 encoding, or null when the parameters cannot be encoded. */
    @Override
    public byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(params.key, attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
