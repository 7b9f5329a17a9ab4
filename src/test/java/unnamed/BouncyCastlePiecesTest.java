/*
 * Checks three classes against the BouncyCastle library itself. One test copies the sect239k1
 * curve into the app's ECCurveWithRoots and point classes from the library's parameters. It then
 * runs ECPointValidator on points inside and outside the prime-order subgroup. The other two check
 * the error from an Ed448 public key holder and the names given by an LMS private key wrapper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.junit.Test;

/** The slips mended in the renamed BouncyCastle pieces, checked against the real library. */
public class BouncyCastlePiecesTest {

    /**
     * Copies a, b, the coordinate system and the cofactor h from the library curve. The field
     * elements are built from the coefficients taken as integers.
     */
    private static ECCurveWithRoots sect239k1(X9ECParameters params) {
        ECCurveWithRoots curve = new ECCurveWithRoots();
        curve.coeffA = new Sect239FieldElement(params.getCurve().getA().toBigInteger());
        curve.coeffB = new Sect239FieldElement(params.getCurve().getB().toBigInteger());
        curve.coordinateSystem = params.getCurve().getCoordinateSystem();
        curve.cofactor = params.getH();
        // No order: only the cofactor test can tell a point outside the subgroup.
        curve.order = null;
        return curve;
    }

    /**
     * Normalizes first so the raw x and y are affine, then builds the app's point with z = 1.
     */
    private static ECPoint point(ECCurve curve, org.bouncycastle.math.ec.ECPoint p) {
        p = p.normalize();
        return new ECPoint(0, curve, new Sect239FieldElement(p.getRawXCoord().toBigInteger()),
                new Sect239FieldElement(p.getRawYCoord().toBigInteger()),
                new LazyUtils[]{new Sect239FieldElement(BigInteger.ONE)});
    }

    private static boolean valid(ECPoint point) {
        // Runs the validator with the flags false and true, passes null, and reads the failed
        // field of the returned ValidationState.
        return !((ValidationState) new ECPointValidator(point, false, true).validate(null)).failed;
    }

    @Test
    public void orderTestUsesTheCofactorAndTheAffineY() {
        X9ECParameters params = CustomNamedCurves.getByName("sect239k1");
        // The cofactor is 4, so the group has points of small order outside the prime-order
        // subgroup.
        assertEquals(BigInteger.valueOf(4), params.getH());
        ECCurveWithRoots curve = sect239k1(params);
        org.bouncycastle.math.ec.ECPoint g = params.getG();
        // (0, sqrt(b)) has order 2, so adding it takes a point out of the prime-order subgroup.
        org.bouncycastle.math.ec.ECPoint two = params.getCurve().createPoint(BigInteger.ZERO,
                params.getCurve().getB().sqrt().toBigInteger());
        // Eight multiples of G by 1000003*k: each must pass, and each one shifted by the order-2
        // point must fail.
        for (int k = 1; k <= 8; k++) {
            org.bouncycastle.math.ec.ECPoint p = g.multiply(BigInteger.valueOf(1000003L * k));
            assertTrue("point " + k, valid(point(curve, p)));
            assertFalse("point " + k + " plus a point of order 2", valid(point(curve, p.add(two))));
        }
    }

    @Test
    public void invalidEd448KeyIsAnIllegalArgument() {
        // 57 bytes, the Ed448 public key length, with only the first byte set. The holder must
        // reject it with this exact message.
        byte[] one = new byte[57];
        one[0] = 1;
        try {
            new PublicKeyHolder(one);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("invalid public key", e.getMessage());
        }
    }

    @Test
    public void lmsPrivateKeyNamesItsAlgorithmAndFormat() {
        // Built with no arguments, it must still report LMS and PKCS#8.
        PrivateKeyWrapper key = new PrivateKeyWrapper();
        assertEquals("LMS", key.getAlgorithm());
        assertEquals("PKCS#8", key.getFormat());
    }
}
