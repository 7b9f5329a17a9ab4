package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** The parameters of a post-quantum private key, as BouncyCastle's PrivateKeyFactory decodes them. */
public final class PrivateKeyParams {
    public final AsymmetricKeyParameter key;

    public PrivateKeyParams(AsymmetricKeyParameter key) {
        this.key = key;
    }
}
