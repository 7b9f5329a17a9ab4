/*
 * Pairs ElGamal key parameters with a public BigInteger value and bases equality on that value
 * plus the inherited parameter check.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.ElGamalKeyParameters;
import org.bouncycastle.crypto.params.ElGamalParameters;

public final class BigIntegerValue extends ElGamalKeyParameters {
    public BigInteger value;

    public BigIntegerValue(boolean isPrivate, ElGamalParameters parameters) {
        super(isPrivate, parameters);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BigIntegerValue)) return false;
        // Value is compared first, so value must be set on both objects before equals runs.
        if (!((BigIntegerValue) obj).value.equals(value)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only value, which equal objects share, so it stays consistent with equals.
        return value.hashCode();
    }
}
