package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat;

/** Word-array helpers that hand on to BouncyCastle's Nat, and emitting into a flow. */
public final class FlowUtils2 {
    private FlowUtils2() {
    }

    /** Emits value into the flow: at once on the main thread, posted there from another. */
    public static <T> void emit(StateFlowHolder<T> flow, T value) {
        flow.set(value);
    }

    /** x (0 <= x < 2^bits) as little-endian 64-bit words. */
    public static long[] fromBigInteger(int bits, BigInteger x) {
        return Nat.fromBigInteger64(bits, x);
    }

    /** Compares x and y as unsigned 32-bit values. */
    public static int compareUnsigned(int x, int y) {
        return Integer.compareUnsigned(x, y);
    }
}
