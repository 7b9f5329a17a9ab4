package unnamed;

/** A curve's two coefficients a (first) and b (second), as field elements. */
public final class PointPair {
    public LazyUtils first;
    public LazyUtils second;
}
