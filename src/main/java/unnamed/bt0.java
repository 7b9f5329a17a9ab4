package unnamed;

/** Renamed BouncyCastle ElGamalKeyParameters: hands on to the real class. */
public abstract class bt0 extends org.bouncycastle.crypto.params.ElGamalKeyParameters {
    protected bt0(boolean isPrivate, dt0 params) {
        super(isPrivate, params);
    }
}
