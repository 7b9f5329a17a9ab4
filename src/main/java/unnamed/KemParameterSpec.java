package unnamed;

/** Renamed BouncyCastle KEMParameters: hands on to the real interface. */
public interface KemParameterSpec extends org.bouncycastle.crypto.KEMParameters {
}
