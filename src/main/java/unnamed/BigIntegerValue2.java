package unnamed;

import java.math.BigInteger;

public final class BigIntegerValue2 extends pb0 {
    public BigInteger value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BigIntegerValue2)) {
            return false;
        }
        BigIntegerValue2 bigIntegerValue = (BigIntegerValue2) obj;
        return bigIntegerValue.value.equals(value) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        int result = value.hashCode();
        return result ^ super.hashCode();
    }

    public BigIntegerValue2(boolean z, rb0 parameters) {
        super(z, parameters);
    }
}
