package unnamed;

/**
 * An ML-DSA parameter set (BouncyCastle MLDSAParameters), named after Kyber by the shrunk build:
 * level 2 is ML-DSA-44, 3 ML-DSA-65, 5 ML-DSA-87.
 */
public final class KyberParameters {
    public final int level;

    public KyberParameters(int level) {
        this.level = level;
    }
}
