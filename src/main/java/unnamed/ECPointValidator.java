/*
 * Checks an elliptic curve point in up to two stages and keeps the progress in a ValidationState,
 * so repeated calls skip stages that already passed. validate first tests the curve equation
 * unless skipCurveEquation is set; the point's coordinateSystem field picks the equation form, and
 * the curve coefficients are scaled by powers of Z for non-affine coordinates. When checkOrder is
 * set, it then runs an order test: trace tests for two cofactor constants, isValidPoint otherwise.
 * A failure sets failed on the state, and later calls return a failed state unchanged.
 */
package unnamed;

import java.math.BigInteger;

public final class ECPointValidator implements Validator, ValidationStep {
    /**
     * When true, the equation stage is skipped but still recorded as done in basicChecked.
     */
    public boolean skipCurveEquation;
    /**
     * Enables the second, order-checking stage; the single-argument constructor leaves it off.
     */
    public boolean checkOrder;
    public final Object point;

    /**
     * Stores the target as the point with both flags off, so only the curve equation is tested;
     * validate casts point to ECPoint, so the target must be one.
     */
    public ECPointValidator(ValidationTarget target) {
        this.skipCurveEquation = false;
        this.checkOrder = false;
        this.point = target;
    }

    @Override
    public ValidationInfo validate(ValidationInfo validationInfo) {
        ECPoint eCPoint = (ECPoint) this.point;
        ValidationState validationState;
        // A state from an earlier call is reused and mutated in place; any other ValidationInfo,
        // or null, gets a fresh state with all flags false.
        if (validationInfo instanceof ValidationState) {
            validationState = (ValidationState) validationInfo;
        } else {
            validationState = null;
        }
        boolean orderValid = false;
        if (validationState == null) {
            validationState = new ValidationState();
            validationState.failed = false;
            validationState.basicChecked = false;
            validationState.orderChecked = false;
        }
        // Once failed, the state is returned with no further checks.
        if (!validationState.failed) {
            if (!validationState.basicChecked) {
                if (!this.skipCurveEquation) {
                    boolean onCurve;
                    // Value 0 of the point's coordinateSystem tests y² + xy = x³ + ax² + b; any
                    // other value tests y² = x³ + ax + b.
                    switch (eCPoint.coordinateSystem) {
                        case 0: {
                            LazyUtils y = eCPoint.y;
                            LazyUtils[] zs = eCPoint.zs;
                            ECCurve curve = eCPoint.curve;
                            LazyUtils x = eCPoint.x;
                            LazyUtils a = curve.coeffA;
                            LazyUtils b = curve.coeffB;
                            int coordinates = curve.coordinateSystem;
                            LazyUtils rhs;
                            LazyUtils lhs;
                            // In curve coordinate system 6, X equal to zero is handled alone,
                            // since the test then reduces to Y² = b·Z², or Y² = b when Z is one.
                            if (coordinates == 6) {
                                LazyUtils z = zs[0];
                                boolean zIsOne = z.isOne();
                                if (x.isZero()) {
                                    onCurve = y.square().equals(!zIsOne ? b.multiply(z.square()) : b);
                                    break;
                                }
                                // Otherwise both sides carry a factor X²: left is built from Y and
                                // a (with Z² folded in when Z isn't one), and rhs is X⁴ + b when Z
                                // is one, else combined from X², b and Z⁴.
                                LazyUtils xSquared = x.square();
                                LazyUtils left;
                                if (zIsOne) {
                                    left = MessageFormatter.multiplyPlus(y, y, a);
                                    rhs = xSquared.square().add(b);
                                } else {
                                    LazyUtils zSquared = z.square();
                                    LazyUtils zFourth = zSquared.square();
                                    left = y.add(z).multiplyPlusProduct(y, a, zSquared);
                                    rhs = xSquared.squareMinusProduct(b, zFourth);
                                }
                                lhs = left.multiply(xSquared);
                            } else {
                                // lhs starts as (Y + X)·Y, that is Y² + XY; system 0 uses it and
                                // the coefficients unscaled.
                                lhs = y.add(x).multiply(y);
                                if (coordinates != 0) {
                                    if (coordinates != 1) {
                                        // If Checks.fail returns, onCurve stays false and the
                                        // point is rejected.
                                        Checks.fail("unsupported coordinate system");
                                        onCurve = false;
                                        break;
                                    }
                                    // System 1 with Z not one multiplies lhs by Z, a by Z and b by
                                    // Z³, so the test becomes (Y² + XY)Z = X³ + aZX² + bZ³; Z
                                    // equal to one needs no scaling.
                                    LazyUtils z = zs[0];
                                    if (!z.isOne()) {
                                        LazyUtils zCubed = z.multiply(z.square());
                                        lhs = lhs.multiply(z);
                                        a = a.multiply(z);
                                        b = b.multiply(zCubed);
                                    }
                                }
                                rhs = x.add(a).multiply(x.square()).add(b);
                            }
                            onCurve = lhs.equals(rhs);
                            break;
                        }
                        default: {
                            LazyUtils[] zs = eCPoint.zs;
                            LazyUtils x = eCPoint.x;
                            LazyUtils y = eCPoint.y;
                            ECCurve curve = eCPoint.curve;
                            LazyUtils a = curve.coeffA;
                            LazyUtils b = curve.coeffB;
                            // lhs is Y²; this branch reads coordinates from getCoordinateSystem()
                            // rather than from the curve field.
                            LazyUtils lhs = y.square();
                            int coordinates = eCPoint.getCoordinateSystem();
                            if (coordinates != 0) {
                                if (coordinates != 1) {
                                    if (coordinates != 2 && coordinates != 3 && coordinates != 4) {
                                        Checks.fail("unsupported coordinate system");
                                        onCurve = false;
                                        break;
                                    }
                                    // Systems 2, 3 and 4 test Y² = X³ + aZ⁴X + bZ⁶; for example,
                                    // with Z = 2, a is multiplied by 16 and b by 64.
                                    LazyUtils z = zs[0];
                                    if (!z.isOne()) {
                                        LazyUtils zSquared = z.square();
                                        LazyUtils zFourth = zSquared.square();
                                        LazyUtils zSixth = zSquared.multiply(zFourth);
                                        a = a.multiply(zFourth);
                                        b = b.multiply(zSixth);
                                    }
                                } else {
                                    // System 1 multiplies lhs by Z, a by Z² and b by Z³, testing
                                    // Y²Z = X³ + aZ²X + bZ³.
                                    LazyUtils z = zs[0];
                                    if (!z.isOne()) {
                                        LazyUtils zSquared = z.square();
                                        LazyUtils zCubed = z.multiply(zSquared);
                                        lhs = lhs.multiply(z);
                                        a = a.multiply(zSquared);
                                        b = b.multiply(zCubed);
                                    }
                                }
                            }
                            onCurve = lhs.equals(x.square().add(a).multiply(x).add(b));
                            break;
                        }
                    }
                    // A point off the curve marks the state failed and returns before the order
                    // stage.
                    if (!onCurve) {
                        validationState.failed = true;
                        return validationState;
                    }
                }
                // Reached both after a passing equation test and when skipCurveEquation is set.
                validationState.basicChecked = true;
            }
            // Runs only when requested and not already passed on this state; orderValid starts
            // false, so every break that leaves it unset rejects the point.
            if (this.checkOrder && !validationState.orderChecked) {
                switch (eCPoint.coordinateSystem) {
                    case 0: {
                        ECCurve curve = eCPoint.curve;
                        BigInteger cofactor = curve.cofactor;
                        // For cofactors 2 and 4, a trace test on a normalized copy replaces
                        // isValidPoint. Any other cofactor is decided by isValidPoint.
                        if (CurveConstants.TYPE_A.equals(cofactor)) {
                            // normalize is applied to a copy, not to the point itself; the test
                            // passes only when the trace of the normalized x is nonzero.
                            ECPoint normalized = eCPoint.copy();
                            normalized.normalize();
                            if (((FieldElement) normalized.x).trace() == 0) {
                                break;
                            }
                        } else {
                            // Cofactors other than the two constants fall back to isValidPoint.
                            if (!CurveConstants.TYPE_B.equals(cofactor)) {
                                orderValid = eCPoint.isValidPoint();
                                break;
                            }
                            ECPoint normalized = eCPoint.copy();
                            normalized.normalize();
                            LazyUtils x = normalized.x;
                            // solveY on x + a must return a root, and the trace of x·root + y must
                            // then be zero; a null root rejects the point.
                            LazyUtils root = ((ECCurveWithRoots) curve).solveY(x.add(curve.coeffA));
                            if (root == null) {
                                break;
                            }
                            normalized.normalize();
                            LazyUtils affineY = normalized.getAffineYCoord();
                            if (((FieldElement) x.multiply(root).add(affineY)).trace() != 0) {
                                break;
                            }
                        }
                        // Reached only when the applicable trace test passed.
                        orderValid = true;
                        break;
                    }
                    default:
                        // For the other equation form, the order check is left entirely to
                        // isValidPoint.
                        orderValid = eCPoint.isValidPoint();
                        break;
                }
                if (!orderValid) {
                    validationState.failed = true;
                    return validationState;
                }
                // Recorded so later calls with this state skip the order test.
                validationState.orderChecked = true;
            }
        }
        return validationState;
    }

    /**
     * Sets both flags explicitly; checkOrder true adds the order stage after the equation test.
     */
    public ECPointValidator(ECPoint eCPoint, boolean skipCurveEquation, boolean checkOrder) {
        this.skipCurveEquation = skipCurveEquation;
        this.checkOrder = checkOrder;
        this.point = eCPoint;
    }
}
