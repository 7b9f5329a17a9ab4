package unnamed;

/** Renamed BouncyCastle DHKeyParameters: hands on to the real class. */
public abstract class pb0 extends org.bouncycastle.crypto.params.DHKeyParameters {
    protected pb0(boolean isPrivate, rb0 params) {
        super(isPrivate, params);
    }
}
