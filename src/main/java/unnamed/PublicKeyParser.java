package unnamed;

import java.io.IOException;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

/** Renamed BouncyCastle (pqc) PublicKeyFactory: hands on to the real class. */
public final class PublicKeyParser {
    private PublicKeyParser() {
    }

    public static PublicKeyParams parse(EncodedPublicKey encodedKey) throws IOException {
        return new PublicKeyParams(PublicKeyFactory.createKey(encodedKey.info));
    }
}
