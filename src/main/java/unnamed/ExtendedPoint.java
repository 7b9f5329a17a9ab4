package unnamed;

/** A decoded Ed448 public point (BouncyCastle Ed448.PublicPoint): x then y, 16 words each. */
public final class ExtendedPoint {
    public final int[] data;

    /** kind is the shrunk build's id for this role of a merged class; 13 is the public point. */
    public ExtendedPoint(int kind, int[] data) {
        this.data = data;
    }
}
