package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Set;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

/**
 * Renamed BouncyCastle BaseKeyFactorySpi: the real class decodes the key specs and checks their
 * algorithm ids; the decoded key infos reach the subclass as EncodedPrivateKey and EncodedPublicKey.
 */
public abstract class BaseKeyFactory extends BaseKeyFactorySpi {
    protected BaseKeyFactory(Set<ASN1ObjectIdentifier> keyOids) {
        super(keyOids);
    }

    public abstract PrivateKey generatePrivate(EncodedPrivateKey encodedKey) throws IOException;

    public abstract PublicKey generatePublic(EncodedPublicKey encodedKey) throws IOException;

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo) throws IOException {
        return generatePrivate(new EncodedPrivateKey(keyInfo));
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) throws IOException {
        return generatePublic(new EncodedPublicKey(keyInfo));
    }
}
