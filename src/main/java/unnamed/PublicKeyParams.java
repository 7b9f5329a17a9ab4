package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** The parameters of a post-quantum public key, as BouncyCastle's PublicKeyFactory decodes them. */
public final class PublicKeyParams {
    public final AsymmetricKeyParameter key;

    public PublicKeyParams(AsymmetricKeyParameter key) {
        this.key = key;
    }
}
