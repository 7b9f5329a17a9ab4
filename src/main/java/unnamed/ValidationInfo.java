package unnamed;

/** What a Validator leaves with a point (BouncyCastle PreCompInfo). */
public interface ValidationInfo {
}
