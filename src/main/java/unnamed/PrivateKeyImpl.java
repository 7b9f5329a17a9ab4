package unnamed;

import org.bouncycastle.pqc.crypto.snova.SnovaPrivateKeyParameters;
import org.bouncycastle.util.Strings;

/** A SNOVA private key (BouncyCastle BCSnovaPrivateKey) over the decoded parameters. */
public final class PrivateKeyImpl extends PqcPrivateKey {
    @Override
    public String getAlgorithm() {
        return Strings.toUpperCase(((SnovaPrivateKeyParameters) params.key).getParameters().getName());
    }
}
