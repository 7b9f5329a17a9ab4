/*
 * A key factory limited to four algorithm OIDs, collected once and passed to the base class. It
 * turns encoded keys into Bouncy Castle post-quantum parameter objects wrapped in this provider's
 * key classes. Those keys convert back only to PKCS#8 specs (private) or X.509 specs (public), and
 * only they pass translation.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

public final class SupportedKeyFactory extends BaseKeyFactory {
    public static final HashSet SUPPORTED_OIDS;

    static {
        HashSet hashSet = new HashSet();
        // The set is assigned before it is filled, but it is complete once class initialization
        // ends; every instance shares it.
        SUPPORTED_OIDS = hashSet;
        hashSet.add(AlgorithmOids.KEY_VARIANT_FIRST);
        hashSet.add(AlgorithmOids.KEY_VARIANT_SECOND);
        hashSet.add(AlgorithmOids.KEY_VARIANT_THIRD);
        hashSet.add(AlgorithmOids.KEY_VARIANT_FOURTH);
    }

    public SupportedKeyFactory() {
        super(SUPPORTED_OIDS);
    }

    @Override
    public final PrivateKey generatePrivate(EncodedPrivateKey encodedKey) throws IOException {
        ProvidedPrivateKey privateKey = new ProvidedPrivateKey();
        // Only the private path copies attributes from the encoded form; generatePublic sets none.
        privateKey.attributes = encodedKey.attributes;
        // createKey parses the encoded info into parameters; an IOException from malformed input
        // propagates to the caller.
        privateKey.params = new PrivateKeyParams(PrivateKeyFactory.createKey(encodedKey.info));
        return privateKey;
    }

    @Override
    public final PublicKey generatePublic(EncodedPublicKey encodedKey) throws IOException {
        ProvidedPublicKey publicKey = new ProvidedPublicKey();
        publicKey.params = new PublicKeyParams(PublicKeyFactory.createKey(encodedKey.info));
        return publicKey;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        // A private key can yield only PKCS8EncodedKeySpec, or a subtype, as checked by
        // isAssignableFrom. Any other class falls through to the unknown-specification error at
        // the end.
        if (key instanceof ProvidedPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((ProvidedPrivateKey) key).getEncoded());
            }
        } else {
            if (!(key instanceof ProvidedPublicKey)) {
                // Keys of neither provider class are rejected here, before cls is looked at.
                throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
            }
            // A public key can yield only X509EncodedKeySpec; for example, requesting
            // PKCS8EncodedKeySpec falls through to the final error.
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(((ProvidedPublicKey) key).getEncoded());
            }
        }
        throw new InvalidKeySpecException(AddressFormatter.surround(cls, "Unknown key specification: ", "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Only this provider's own key classes pass, returned as they are; foreign keys are
        // refused rather than converted.
        if (key instanceof ProvidedPrivateKey) {
            return key;
        }
        if (key instanceof ProvidedPublicKey) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
