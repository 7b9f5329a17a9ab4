package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * A polynomial of ML-DSA (FIPS 204), 256 coefficients mod q = 8380417, with the number-theoretic
 * transform and the packings the keys use (BouncyCastle's Poly, Ntt and Reduce).
 */
public final class Poly {
    static final int N = 256;
    static final int Q = 8380417;
    /** q^-1 mod 2^32. */
    private static final int Q_INV = 58728449;
    /** 2^64 / 256 mod q, the scale of the inverse transform in Montgomery form. */
    private static final int INV_SCALE = 41978;
    /** Montgomery forms of the powers of the 512th root of unity 1753, in bit-reversed order. */
    private static final int[] ZETAS = new int[N];

    static {
        long montgomery = (1L << 32) % Q;
        for (int k = 0; k < N; k++) {
            int e = Integer.reverse(k) >>> 24;
            long z = 1;
            for (int i = 0; i < e; i++) {
                z = z * 1753 % Q;
            }
            long m = z * montgomery % Q;
            ZETAS[k] = (int) (m > Q / 2 ? m - Q : m);
        }
    }

    public final int[] coeffs = new int[N];
    private final KemEngine engine;

    public Poly(KemEngine engine) {
        this.engine = engine;
    }

    static int montgomeryReduce(long a) {
        int t = (int) a * Q_INV;
        return (int) ((a - (long) t * Q) >> 32);
    }

    /** A representative of a mod q in about (-q, q). */
    static int reduce32(int a) {
        int t = (a + (1 << 22)) >> 23;
        return a - t * Q;
    }

    /**
     * Sets the coefficients to uniform values in [-eta, eta] drawn from SHAKE256(seed || nonce),
     * seed being 64 bytes (RejBoundedPoly).
     */
    public void sampleNoise(byte[] seed, short nonce) {
        SHAKEDigest shake = new SHAKEDigest(256);
        shake.update(seed, 0, 64);
        shake.update((byte) nonce);
        shake.update((byte) (nonce >> 8));
        byte[] block = new byte[136];
        int eta = engine.eta;
        int count = 0;
        while (count < N) {
            shake.doOutput(block, 0, block.length);
            for (int i = 0; i < block.length && count < N; i++) {
                int[] halves = {block[i] & 0x0F, (block[i] & 0xFF) >>> 4};
                for (int h = 0; h < 2 && count < N; h++) {
                    int t = halves[h];
                    if (eta == 2 && t < 15) {
                        coeffs[count++] = 2 - (t - (205 * t >>> 10) * 5);
                    } else if (eta == 4 && t < 9) {
                        coeffs[count++] = 4 - t;
                    }
                }
            }
        }
    }

    /** Sets the coefficients to uniform values mod q drawn from SHAKE128(seed || nonce) (RejNTTPoly). */
    void sampleUniform(byte[] seed, int nonce) {
        SHAKEDigest shake = new SHAKEDigest(128);
        shake.update(seed, 0, 32);
        shake.update((byte) nonce);
        shake.update((byte) (nonce >> 8));
        byte[] block = new byte[168];
        int count = 0;
        while (count < N) {
            shake.doOutput(block, 0, block.length);
            for (int i = 0; i + 3 <= block.length && count < N; i += 3) {
                int t = (block[i] & 0xFF) | (block[i + 1] & 0xFF) << 8 | (block[i + 2] & 0x7F) << 16;
                if (t < Q) {
                    coeffs[count++] = t;
                }
            }
        }
    }

    /** The forward number-theoretic transform, in place. */
    void ntt() {
        int k = 0;
        for (int len = 128; len > 0; len >>= 1) {
            for (int start = 0; start < N; start += 2 * len) {
                int zeta = ZETAS[++k];
                for (int j = start; j < start + len; j++) {
                    int t = montgomeryReduce((long) zeta * coeffs[j + len]);
                    coeffs[j + len] = coeffs[j] - t;
                    coeffs[j] = coeffs[j] + t;
                }
            }
        }
    }

    /** The butterflies of the inverse transform, in place, after reducing each coefficient. */
    void invNtt() {
        for (int j = 0; j < N; j++) {
            coeffs[j] = reduce32(coeffs[j]);
        }
        int k = N;
        for (int len = 1; len < N; len <<= 1) {
            for (int start = 0; start < N; start += 2 * len) {
                int zeta = -ZETAS[--k];
                for (int j = start; j < start + len; j++) {
                    int t = coeffs[j];
                    coeffs[j] = t + coeffs[j + len];
                    coeffs[j + len] = montgomeryReduce((long) zeta * (t - coeffs[j + len]));
                }
            }
        }
    }

    /** Multiplies each coefficient by 1/256, leaving the Montgomery factor of the products. */
    void scale() {
        for (int j = 0; j < N; j++) {
            coeffs[j] = montgomeryReduce((long) INV_SCALE * coeffs[j]);
        }
    }

    /** Adds q to the negative coefficients. */
    void conditionalAddQ() {
        for (int j = 0; j < N; j++) {
            coeffs[j] += (coeffs[j] >> 31) & Q;
        }
    }

    /** this += a * b, coefficient-wise in the transform domain, each product Montgomery-reduced. */
    void addProduct(Poly a, Poly b) {
        for (int j = 0; j < N; j++) {
            coeffs[j] += montgomeryReduce((long) a.coeffs[j] * b.coeffs[j]);
        }
    }

    /** Packs the coefficients, as eta - c, in 3 bits (eta 2) or 4 bits (eta 4) each, at off. */
    public void toBytes(byte[] out, int off) {
        int eta = engine.eta;
        if (eta == 2) {
            for (int i = 0; i < N / 8; i++) {
                int[] t = new int[8];
                for (int j = 0; j < 8; j++) {
                    t[j] = eta - coeffs[8 * i + j];
                }
                out[off + 3 * i] = (byte) (t[0] | t[1] << 3 | t[2] << 6);
                out[off + 3 * i + 1] = (byte) (t[2] >> 2 | t[3] << 1 | t[4] << 4 | t[5] << 7);
                out[off + 3 * i + 2] = (byte) (t[5] >> 1 | t[6] << 2 | t[7] << 5);
            }
        } else {
            for (int i = 0; i < N / 2; i++) {
                out[off + i] = (byte) ((eta - coeffs[2 * i]) | (eta - coeffs[2 * i + 1]) << 4);
            }
        }
    }

    /** Unpacks what toBytes wrote at off. */
    public void fromBytes(byte[] in, int off) {
        int eta = engine.eta;
        if (eta == 2) {
            for (int i = 0; i < N / 8; i++) {
                int b0 = in[off + 3 * i] & 0xFF;
                int b1 = in[off + 3 * i + 1] & 0xFF;
                int b2 = in[off + 3 * i + 2] & 0xFF;
                int[] t = {b0, b0 >> 3, b0 >> 6 | b1 << 2, b1 >> 1, b1 >> 4, b1 >> 7 | b2 << 1, b2 >> 2, b2 >> 5};
                for (int j = 0; j < 8; j++) {
                    coeffs[8 * i + j] = eta - (t[j] & 7);
                }
            }
        } else {
            for (int i = 0; i < N / 2; i++) {
                coeffs[2 * i] = eta - (in[off + i] & 0x0F);
                coeffs[2 * i + 1] = eta - ((in[off + i] & 0xFF) >> 4);
            }
        }
    }
}
