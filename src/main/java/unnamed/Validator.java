package unnamed;

/** Works out a point's ValidationInfo from the one kept so far (BouncyCastle PreCompCallback). */
public interface Validator {
    /** existing is what an earlier run left, or null; the result replaces it. */
    ValidationInfo validate(ValidationInfo existing);
}
