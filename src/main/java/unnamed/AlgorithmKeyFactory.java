/*
 * Key factory for a fixed set of 44 algorithm OIDs. It turns encoded key info into PublicKeyImpl
 * or PrivateKeyImpl objects using Bouncy Castle's post-quantum PublicKeyFactory and
 * PrivateKeyFactory. The OID set is built once in the static block and passed to BaseKeyFactory by
 * the constructor. Key specs go back out as X.509 for public keys and PKCS#8 for private keys,
 * built from each key's getEncoded bytes. engineTranslateKey accepts only this factory's own key
 * classes.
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

public final class AlgorithmKeyFactory extends BaseKeyFactory {

    /**
     * Filled once in the static initializer with the 44 KeyOids constants and shared by every
     * instance. Because it is a set, a repeated OID would be stored only once.
     */
    public static final HashSet SUPPORTED_OIDS = new HashSet();

    static {
        SUPPORTED_OIDS.add(KeyOids.OID_1);
        SUPPORTED_OIDS.add(KeyOids.OID_2);
        SUPPORTED_OIDS.add(KeyOids.OID_3);
        SUPPORTED_OIDS.add(KeyOids.OID_4);
        SUPPORTED_OIDS.add(KeyOids.OID_5);
        SUPPORTED_OIDS.add(KeyOids.OID_6);
        SUPPORTED_OIDS.add(KeyOids.OID_7);
        SUPPORTED_OIDS.add(KeyOids.OID_8);
        SUPPORTED_OIDS.add(KeyOids.OID_9);
        SUPPORTED_OIDS.add(KeyOids.OID_10);
        SUPPORTED_OIDS.add(KeyOids.OID_11);
        SUPPORTED_OIDS.add(KeyOids.OID_12);
        SUPPORTED_OIDS.add(KeyOids.OID_13);
        SUPPORTED_OIDS.add(KeyOids.OID_14);
        SUPPORTED_OIDS.add(KeyOids.OID_15);
        SUPPORTED_OIDS.add(KeyOids.OID_16);
        SUPPORTED_OIDS.add(KeyOids.OID_17);
        SUPPORTED_OIDS.add(KeyOids.OID_18);
        SUPPORTED_OIDS.add(KeyOids.OID_19);
        SUPPORTED_OIDS.add(KeyOids.OID_20);
        SUPPORTED_OIDS.add(KeyOids.OID_21);
        SUPPORTED_OIDS.add(KeyOids.OID_22);
        SUPPORTED_OIDS.add(KeyOids.OID_23);
        SUPPORTED_OIDS.add(KeyOids.OID_24);
        SUPPORTED_OIDS.add(KeyOids.OID_25);
        SUPPORTED_OIDS.add(KeyOids.OID_26);
        SUPPORTED_OIDS.add(KeyOids.OID_27);
        SUPPORTED_OIDS.add(KeyOids.OID_28);
        SUPPORTED_OIDS.add(KeyOids.OID_29);
        SUPPORTED_OIDS.add(KeyOids.OID_30);
        SUPPORTED_OIDS.add(KeyOids.OID_31);
        SUPPORTED_OIDS.add(KeyOids.OID_32);
        SUPPORTED_OIDS.add(KeyOids.OID_33);
        SUPPORTED_OIDS.add(KeyOids.OID_34);
        SUPPORTED_OIDS.add(KeyOids.OID_35);
        SUPPORTED_OIDS.add(KeyOids.OID_36);
        SUPPORTED_OIDS.add(KeyOids.OID_37);
        SUPPORTED_OIDS.add(KeyOids.OID_38);
        SUPPORTED_OIDS.add(KeyOids.OID_39);
        SUPPORTED_OIDS.add(KeyOids.OID_40);
        SUPPORTED_OIDS.add(KeyOids.OID_41);
        SUPPORTED_OIDS.add(KeyOids.OID_42);
        SUPPORTED_OIDS.add(KeyOids.OID_43);
        SUPPORTED_OIDS.add(KeyOids.OID_44);

    }

    public AlgorithmKeyFactory() {
        super(SUPPORTED_OIDS);
    }

    @Override
    public final PublicKey generatePublic(EncodedPublicKey publicKeyInfo) throws IOException {
        PublicKeyImpl publicKeyImpl = new PublicKeyImpl();
        // PublicKeyFactory parses the info into low-level key parameters, which are wrapped in
        // PublicKeyParams. A parse failure surfaces as IOException and no key is returned.
        publicKeyImpl.params = new PublicKeyParams(PublicKeyFactory.createKey(publicKeyInfo.info));
        return publicKeyImpl;
    }

    @Override
    public final PrivateKey generatePrivate(EncodedPrivateKey privateKeyInfo) throws IOException {
        PrivateKeyImpl privateKeyImpl = new PrivateKeyImpl();
        // The private key keeps the attributes from the info before its params are parsed.
        privateKeyImpl.attributes = privateKeyInfo.attributes;
        // Follows the same parsing route as generatePublic, but through PrivateKeyFactory and
        // PrivateKeyParams.
        privateKeyImpl.params = new PrivateKeyParams(PrivateKeyFactory.createKey(privateKeyInfo.info));
        return privateKeyImpl;
    }


    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {


        X509EncodedKeySpec x509EncodedKeySpec;

        // isAssignableFrom(cls) is true only when cls is the encoded spec class itself or a
        // subclass of it. Asking for a broader type such as KeySpec.class therefore falls through
        // to the unknown-spec error.
        if (key instanceof PrivateKeyImpl) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {

                return new PKCS8EncodedKeySpec(((PrivateKeyImpl) key).getEncoded());
            }
        } else if (key instanceof PublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {

                x509EncodedKeySpec = new X509EncodedKeySpec(((PublicKeyImpl) key).getEncoded());
                return x509EncodedKeySpec;
            }
        } else {
            // A key of any other class is rejected, and the message names its class.
            throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
        }
        // Reached when the key type is supported but the requested spec does not match it. For
        // example, a PublicKeyImpl with PKCS8EncodedKeySpec.class ends here.
        throw new InvalidKeySpecException(AddressFormatter.format(cls, "Unknown key specification: ", "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys of this factory's own classes are returned as the same object, not rebuilt. Any
        // other key raises InvalidKeyException.
        if (!(key instanceof PrivateKeyImpl)) {
            if (key instanceof PublicKeyImpl) {
                return key;
            }
            throw new InvalidKeyException("Unsupported key type");
        }
        return key;
    }


}
