package unnamed;

import java.math.BigInteger;

/** An elliptic curve, through the members its points use (BouncyCastle ECCurve). */
public class ECCurve {
    /** The coefficients a and b of the curve equation. */
    public LazyUtils coeffA;
    public LazyUtils coeffB;
    /**
     * How its points hold their coordinates (BouncyCastle's COORD_ values): 0 affine, 1
     * homogeneous, 2 Jacobian, 3 Jacobian-Chudnovsky, 4 Jacobian-modified, 5 lambda-affine, 6
     * lambda-projective.
     */
    public int coordinateSystem;
    /** The order of the base point's subgroup, or null when unknown. */
    public BigInteger order;
    /** The curve's order divided by order. */
    public BigInteger cofactor;
}
