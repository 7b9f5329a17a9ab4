package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat;

/** Word-array helpers: hands on to BouncyCastle's Nat. */
public final class FlowUtils2 {
    private FlowUtils2() {
    }

    /** x (0 <= x < 2^bits) as little-endian 64-bit words. */
    public static long[] fromBigInteger(int bits, BigInteger x) {
        return Nat.fromBigInteger64(bits, x);
    }
}
