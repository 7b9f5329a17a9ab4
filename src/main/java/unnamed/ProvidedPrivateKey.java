package unnamed;

import org.bouncycastle.pqc.crypto.mayo.MayoPrivateKeyParameters;
import org.bouncycastle.util.Strings;

/** A MAYO private key (BouncyCastle BCMayoPrivateKey) over the decoded parameters. */
public final class ProvidedPrivateKey extends PqcPrivateKey {
    @Override
    public String getAlgorithm() {
        return Strings.toUpperCase(((MayoPrivateKeyParameters) params.key).getParameters().getName());
    }
}
