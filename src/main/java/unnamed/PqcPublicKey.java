package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

/** A post-quantum public key over its decoded parameters, X.509-encoded as BouncyCastle's keys are. */
public abstract class PqcPublicKey implements PublicKey {
    public transient PublicKeyParams params;

    @Override
    public String getFormat() {
        return "X.509";
    }

    /** The X.509 encoding, or null when the parameters cannot be encoded. */
    @Override
    public byte[] getEncoded() {
        try {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(params.key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
