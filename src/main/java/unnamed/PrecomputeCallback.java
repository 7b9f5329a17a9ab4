package unnamed;

/** BouncyCastle's PreCompCallback: builds precomputed data, or returns existing data that still fits. */
public interface PrecomputeCallback {
    PrecomputedInfo precompute(PrecomputedInfo existing);
}
