package unnamed;

import java.math.BigInteger;

/** Renamed BouncyCastle DHParameters: hands on to the real class. */
public class rb0 extends org.bouncycastle.crypto.params.DHParameters {
    public rb0(BigInteger p, BigInteger g) {
        super(p, g);
    }
}
