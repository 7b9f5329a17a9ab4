package unnamed;

import org.bouncycastle.pqc.crypto.snova.SnovaPublicKeyParameters;
import org.bouncycastle.util.Strings;

/** A SNOVA public key (BouncyCastle BCSnovaPublicKey) over the decoded parameters. */
public final class PublicKeyImpl extends PqcPublicKey {
    @Override
    public String getAlgorithm() {
        return Strings.toUpperCase(((SnovaPublicKeyParameters) params.key).getParameters().getName());
    }
}
