package unnamed;

/** BouncyCastle's PreCompInfo: data precomputed for a point and kept with it. */
public interface PrecomputedInfo {
}
