package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat192;

/** Three-word (192-bit) values: hands on to BouncyCastle's Nat192. */
public final class WordArrays {
    private WordArrays() {
    }

    public static boolean isZero(long[] x) {
        return Nat192.isZero64(x);
    }

    public static BigInteger toBigInteger(long[] x) {
        return Nat192.toBigInteger64(x);
    }
}
