/*
 * A Diffie-Hellman key parameter set that also carries a settable BigInteger value, which equals
 * and hashCode combine with the superclass's own comparison.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHKeyParameters;
import org.bouncycastle.crypto.params.DHParameters;

public final class DHKeyValue extends DHKeyParameters {
    public BigInteger value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DHKeyValue)) {
            return false;
        }
        DHKeyValue other = (DHKeyValue) obj;
        // Both values must be non-null, or this throws NullPointerException.
        return other.value.equals(value) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // A null value throws NullPointerException here.
        int result = value.hashCode();
        return result ^ super.hashCode();
    }

    public DHKeyValue(boolean isPrivate, DHParameters parameters) {
        super(isPrivate, parameters);
    }
}
