package unnamed;

import java.io.IOException;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Base of the post-quantum key parameters that encode themselves (a BouncyCastle
 * AsymmetricKeyParameter, as MLDSAKeyParameters), with their parameter set.
 */
public abstract class KeyParameters extends AsymmetricKeyParameter {
    public final KyberParameters parameters;

    protected KeyParameters(KyberParameters parameters, boolean isPrivate) {
        super(isPrivate);
        this.parameters = parameters;
    }

    public abstract byte[] getEncoded() throws IOException;
}
