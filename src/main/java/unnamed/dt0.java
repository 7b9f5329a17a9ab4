package unnamed;

import java.math.BigInteger;

/** Renamed BouncyCastle ElGamalParameters: hands on to the real class. */
public class dt0 extends org.bouncycastle.crypto.params.ElGamalParameters {
    public dt0(BigInteger p, BigInteger g) {
        super(p, g);
    }
}
