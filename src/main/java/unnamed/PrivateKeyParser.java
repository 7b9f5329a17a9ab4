package unnamed;

import java.io.IOException;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

/** Renamed BouncyCastle (pqc) PrivateKeyFactory: hands on to the real class. */
public final class PrivateKeyParser {
    private PrivateKeyParser() {
    }

    public static PrivateKeyParams parse(EncodedPrivateKey encodedKey) throws IOException {
        return new PrivateKeyParams(PrivateKeyFactory.createKey(encodedKey.info));
    }
}
