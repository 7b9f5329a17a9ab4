package unnamed;

/** BouncyCastle's FixedPointPreCompInfo: the comb lookup table of a fixed point, its offset and comb width. */
public final class FixedPointInfo implements PrecomputedInfo {
    public CurvePoint offset;
    public CurveLookupTable lookupTable;
    public int width = -1;
}
