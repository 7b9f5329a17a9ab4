package unnamed;

/**
 * The sizes and hash of one ML-DSA parameter set (BouncyCastle MLDSAEngine), named after Kyber by
 * the shrunk build.
 */
public final class KemEngine {
    /** Polynomials in the secret vector s1 (L). */
    public final int columns;
    /** Polynomials in s2, t0 and t1 (K). */
    public final int rows;
    /** The bound of the secret coefficients. */
    public final int eta;
    /** Bytes of one packed s1 or s2 polynomial. */
    public final int polyBytes;
    /** SHAKE256, for the seed expansion and the public key hash. */
    public final HashFunction hash = new HashFunction();

    /** level is 2, 3 or 5; kind is the shrunk build's id for this role of a merged class. */
    public KemEngine(int level, int kind) {
        switch (level) {
            case 2:
                rows = 4;
                columns = 4;
                eta = 2;
                break;
            case 3:
                rows = 6;
                columns = 5;
                eta = 4;
                break;
            case 5:
                rows = 8;
                columns = 7;
                eta = 2;
                break;
            default:
                throw new IllegalArgumentException("unknown ML-DSA level: " + level);
        }
        polyBytes = eta == 2 ? 96 : 128;
    }
}
