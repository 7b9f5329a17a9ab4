package unnamed;

import java.math.BigInteger;

/**
 * A point on an elliptic curve (BouncyCastle ECPoint), with the binary-field and prime-field
 * kinds in one class. A point whose x and y are both null is the point at infinity.
 */
public class ECPoint implements ValidationTarget {
    /**
     * The kind of curve, which the shrunk build stored under this name: 0 a binary field
     * (ECPoint.AbstractF2m), 1 a prime field (ECPoint.AbstractFp). The curve's own coordinate
     * system is getCoordinateSystem().
     */
    public final int coordinateSystem;
    public final ECCurve curve;
    public LazyUtils x;
    /** The y coordinate; in the lambda coordinate systems (5, 6) it holds lambda = x + y/x. */
    public LazyUtils y;
    public LazyUtils[] zs;

    public ECPoint(int kind, ECCurve curve, LazyUtils x, LazyUtils y, LazyUtils[] zs) {
        this.coordinateSystem = kind;
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    /** The curve's coordinate system. */
    public int getCoordinateSystem() {
        return curve.coordinateSystem;
    }

    /** A point with the same coordinates, whose z array can change without touching this one. */
    public ECPoint copy() {
        return new ECPoint(coordinateSystem, curve, x, y, zs == null ? null : zs.clone());
    }

    private boolean isInfinity() {
        return x == null && y == null;
    }

    private boolean isNormalized() {
        int coord = getCoordinateSystem();
        return coord == 0 || coord == 5 || isInfinity() || zs[0].isOne();
    }

    /**
     * Scales this point, in place, to its affine form (z = 1), as BouncyCastle's normalize() does
     * into a new point.
     */
    public void normalize() {
        if (isNormalized()) {
            return;
        }
        LazyUtils z = zs[0];
        LazyUtils zInv = z.invert();
        LazyUtils one = z.multiply(zInv);
        switch (getCoordinateSystem()) {
            case 1:
            case 6:
                x = x.multiply(zInv);
                y = y.multiply(zInv);
                break;
            case 2:
            case 3:
            case 4: {
                LazyUtils zInv2 = zInv.multiply(zInv);
                x = x.multiply(zInv2);
                y = y.multiply(zInv2.multiply(zInv));
                break;
            }
            default:
                throw new IllegalStateException("not a projective coordinate system");
        }
        zs = getCoordinateSystem() == 4 ? new LazyUtils[]{one, curve.coeffA} : new LazyUtils[]{one};
    }

    /** The affine y of a normalized point; from lambda = x + y/x, y = (lambda + x) * x. */
    public LazyUtils getAffineYCoord() {
        if (!isNormalized()) {
            throw new IllegalStateException("point not in normal form");
        }
        int coord = getCoordinateSystem();
        if (coordinateSystem != 0 || (coord != 5 && coord != 6) || isInfinity() || x.isZero()) {
            return y;
        }
        return y.add(x).multiply(x);
    }

    /**
     * The order test (BouncyCastle satisfiesOrder): true when the cofactor is one, the order is
     * unknown, or order times this point is the point at infinity. Only binary-field points have
     * point arithmetic in this build.
     */
    public boolean isValidPoint() {
        if (BigInteger.ONE.equals(curve.cofactor)) {
            return true;
        }
        BigInteger n = curve.order;
        if (n == null) {
            return true;
        }
        if (coordinateSystem != 0) {
            throw new UnsupportedOperationException("no prime-field point arithmetic in this build");
        }
        ECPoint normalized = copy();
        normalized.normalize();
        if (normalized.isInfinity()) {
            return true;
        }
        LazyUtils[] p = {normalized.x, normalized.getAffineYCoord()};
        // Double-and-add in affine coordinates, from the top bit down; null is infinity.
        LazyUtils[] r = null;
        for (int i = n.bitLength() - 1; i >= 0; i--) {
            r = twice(r);
            if (n.testBit(i)) {
                r = add(r, p);
            }
        }
        return r == null;
    }

    /** p + q on y^2 + xy = x^3 + ax^2 + b, affine (x, y) pairs. */
    private LazyUtils[] add(LazyUtils[] p, LazyUtils[] q) {
        if (p == null) {
            return q;
        }
        if (q == null) {
            return p;
        }
        if (p[0].equals(q[0])) {
            // Same x: q is p or -p = (x, x + y).
            return p[1].equals(q[1]) ? twice(p) : null;
        }
        LazyUtils sumX = p[0].add(q[0]);
        LazyUtils lambda = p[1].add(q[1]).multiply(sumX.invert());
        LazyUtils x3 = lambda.multiply(lambda).add(lambda).add(sumX).add(curve.coeffA);
        LazyUtils y3 = lambda.multiply(p[0].add(x3)).add(x3).add(p[1]);
        return new LazyUtils[]{x3, y3};
    }

    /** 2p; a point with x = 0 is its own negative, so it doubles to infinity. */
    private LazyUtils[] twice(LazyUtils[] p) {
        if (p == null || p[0].isZero()) {
            return null;
        }
        LazyUtils lambda = p[0].add(p[1].multiply(p[0].invert()));
        LazyUtils x3 = lambda.multiply(lambda).add(lambda).add(curve.coeffA);
        LazyUtils y3 = p[0].multiply(p[0]).add(lambda.multiply(x3)).add(x3);
        return new LazyUtils[]{x3, y3};
    }
}
