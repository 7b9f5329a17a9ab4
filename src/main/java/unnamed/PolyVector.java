package unnamed;

/** A vector of ML-DSA polynomials with one per column, as s1 (BouncyCastle PolyVecL). */
public final class PolyVector {
    public final Object polys;

    public PolyVector(KemEngine engine) {
        Poly[] vector = new Poly[engine.columns];
        for (int i = 0; i < vector.length; i++) {
            vector[i] = new Poly(engine);
        }
        this.polys = vector;
    }

    /** The forward transform of each polynomial, in place. */
    public void transform() {
        for (Poly poly : (Poly[]) polys) {
            poly.ntt();
        }
    }
}
