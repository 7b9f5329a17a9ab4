package unnamed;

/** A curve over a binary field (BouncyCastle ECCurve.AbstractF2m), which can solve z^2 + z = beta. */
public class ECCurveWithRoots extends ECCurve {
    /**
     * A solution z of z^2 + z = beta (solveQuadraticEquation), or null when there is none. The
     * fields in this build (163, 239 and 409 bits) have odd degree, where the half-trace of beta
     * is the solution whenever the trace of beta is 0.
     */
    public LazyUtils solveY(LazyUtils beta) {
        FieldElement element = (FieldElement) beta;
        boolean fastTrace = element.hasFastTrace();
        if (fastTrace && element.trace() != 0) {
            return null;
        }
        if ((element.getFieldSize() & 1) == 0) {
            throw new UnsupportedOperationException("even-degree binary fields are not supported");
        }
        LazyUtils root = element.halfTrace();
        if (fastTrace || root.multiply(root).add(root).add(beta).isZero()) {
            return root;
        }
        return null;
    }
}
