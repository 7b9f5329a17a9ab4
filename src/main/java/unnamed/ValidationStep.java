package unnamed;

/** Marks a Validator that checks a point's validity (BouncyCastle ECPoint's ValidityCallback). */
public interface ValidationStep {
}
