package unnamed;

import java.math.BigInteger;

public final class BigIntegerValue extends bt0 {
    public BigInteger value;

    public BigIntegerValue(boolean resampling, dt0 target) {
        super(resampling, target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BigIntegerValue)) return false;
        // value must be set on both sides. A null value throws rather than returning false.
        if (!((BigIntegerValue) obj).value.equals(value)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes value alone, which equal objects share.
        return value.hashCode();
    }
}
