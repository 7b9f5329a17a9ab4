package unnamed;

import org.bouncycastle.math.ec.rfc7748.X448Field;

/** An Ed448 point in affine coordinates (BouncyCastle Ed448.PointAffine). */
public final class AffinePoint {
    public final int[] x = X448Field.create();
    public final int[] y = X448Field.create();

    /** kind is the shrunk build's id for this role of a merged class; 2 is the affine point. */
    public AffinePoint(int kind) {
    }
}
