package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

/** A BouncyCastle ECCurve, seen through the members the fixed-point precomputation uses. */
public final class EllipticCurve {
    public final ECCurve curve;
    /** The group order, or null when the curve has none. */
    public final BigInteger order;

    public EllipticCurve(ECCurve curve) {
        this.curve = curve;
        this.order = curve.getOrder();
    }

    public int fieldSize() {
        return curve.getFieldSize();
    }

    /** Normalizes the points in one batch, replacing each element with its normalized point. */
    public void normalizeAll(CurvePoint[] points) {
        ECPoint[] raw = toRaw(points, points.length);
        curve.normalizeAll(raw);
        for (int i = 0; i < points.length; i++) {
            points[i] = new CurvePoint(raw[i]);
        }
    }

    /** A lookup table over the first len points whose reads don't depend on the index. */
    public CurveLookupTable createLookupTable(CurvePoint[] points, int len) {
        return new CurveLookupTable(curve.createCacheSafeLookupTable(toRaw(points, len), 0, len));
    }

    private static ECPoint[] toRaw(CurvePoint[] points, int len) {
        ECPoint[] raw = new ECPoint[len];
        for (int i = 0; i < len; i++) {
            raw[i] = points[i].point;
        }
        return raw;
    }
}
