package unnamed;

import org.bouncycastle.pqc.crypto.mayo.MayoPublicKeyParameters;
import org.bouncycastle.util.Strings;

/** A MAYO public key (BouncyCastle BCMayoPublicKey) over the decoded parameters. */
public final class ProvidedPublicKey extends PqcPublicKey {
    @Override
    public String getAlgorithm() {
        return Strings.toUpperCase(((MayoPublicKeyParameters) params.key).getParameters().getName());
    }
}
