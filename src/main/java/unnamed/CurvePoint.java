package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/** A BouncyCastle ECPoint, seen through the members the fixed-point precomputation uses. */
public final class CurvePoint {
    public final ECPoint point;
    /** The curve's coordinate system, affine when the point has no curve. */
    public final int coordinateSystem;

    public CurvePoint(ECPoint point) {
        this.point = point;
        ECCurve curve = point.getCurve();
        this.coordinateSystem = curve == null ? ECCurve.COORD_AFFINE : curve.getCoordinateSystem();
    }

    /** This point doubled e times. */
    public CurvePoint timesPow2(int e) {
        return new CurvePoint(point.timesPow2(e));
    }

    public boolean isInfinity() {
        return point.isInfinity();
    }

    public CurvePoint add(CurvePoint other) {
        return new CurvePoint(point.add(other.point));
    }

    public CurvePoint negate() {
        return new CurvePoint(point.negate());
    }
}
