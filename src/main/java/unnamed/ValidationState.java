package unnamed;

/** How far a point's validity checks got (BouncyCastle ValidityPreCompInfo). */
public final class ValidationState implements ValidationInfo {
    /** A check failed; the point is invalid for good. */
    public boolean failed;
    /** The curve equation held (or was not asked for). */
    public boolean basicChecked;
    /** The order test passed. */
    public boolean orderChecked;
}
