package unnamed;

/**
 * ML-DSA's matrix A and its row-length vectors, in one class (BouncyCastle PolyVecMatrix and
 * PolyVecK): kind 29 is the rows x columns matrix, polys holding a PolyVector per row; kind 28 is
 * a vector of rows polynomials, polys holding a Poly[].
 */
public final class PolyMatrix {
    public final Object polys;

    public PolyMatrix(KemEngine engine, int kind) {
        if (kind == 29) {
            PolyVector[] matrix = new PolyVector[engine.rows];
            for (int i = 0; i < matrix.length; i++) {
                matrix[i] = new PolyVector(engine);
            }
            this.polys = matrix;
        } else {
            Poly[] vector = new Poly[engine.rows];
            for (int i = 0; i < vector.length; i++) {
                vector[i] = new Poly(engine);
            }
            this.polys = vector;
        }
    }

    /** Matrix: fills entry (i, j) from SHAKE128(rho || j || i), already in the transform domain (ExpandA). */
    public void generate(byte[] rho) {
        PolyVector[] matrix = (PolyVector[]) polys;
        for (int i = 0; i < matrix.length; i++) {
            Poly[] row = (Poly[]) matrix[i].polys;
            for (int j = 0; j < row.length; j++) {
                row[j].sampleUniform(rho, (i << 8) + j);
            }
        }
    }

    /** Matrix: out = this * v, v and out in the transform domain. */
    public void multiply(PolyMatrix out, PolyVector v) {
        PolyVector[] matrix = (PolyVector[]) polys;
        Poly[] result = (Poly[]) out.polys;
        Poly[] vector = (Poly[]) v.polys;
        for (int i = 0; i < matrix.length; i++) {
            Poly[] row = (Poly[]) matrix[i].polys;
            java.util.Arrays.fill(result[i].coeffs, 0);
            for (int j = 0; j < row.length; j++) {
                result[i].addProduct(row[j], vector[j]);
            }
        }
    }

    /** Vector: the inverse transform of each polynomial, before its scaling. */
    public void invTransform() {
        for (Poly poly : (Poly[]) polys) {
            poly.invNtt();
        }
    }

    /** Vector: the scaling that ends the inverse transform. */
    public void scale() {
        for (Poly poly : (Poly[]) polys) {
            poly.scale();
        }
    }

    /** Vector: brings each coefficient from (-q, q) to [0, q). */
    public void reduce() {
        for (Poly poly : (Poly[]) polys) {
            poly.conditionalAddQ();
        }
    }

    /**
     * Vector: splits each coefficient c into c1 * 2^13 + c0 with c0 in (-2^12, 2^12] (Power2Round),
     * keeping c1 here and putting c0 into low.
     */
    public void compressInto(PolyMatrix low) {
        Poly[] high = (Poly[]) polys;
        Poly[] lowPolys = (Poly[]) low.polys;
        for (int i = 0; i < high.length; i++) {
            int[] c = high[i].coeffs;
            int[] c0 = lowPolys[i].coeffs;
            for (int j = 0; j < Poly.N; j++) {
                int c1 = (c[j] + (1 << 12) - 1) >> 13;
                c0[j] = c[j] - (c1 << 13);
                c[j] = c1;
            }
        }
    }
}
