package unnamed;

import android.os.Process;
import android.os.SystemClock;

/** Timing checks of the app's start-up work. */
public final class FirebaseStore {
    private FirebaseStore() {
    }

    /** True once timeoutMs have passed since this process started; always true for 0. */
    public static boolean checkTimeout(long timeoutMs) {
        return SystemClock.uptimeMillis() - Process.getStartUptimeMillis() >= timeoutMs;
    }

    /** sect239 field maths (BouncyCastle SecT239Field): z = x squared. */
    public static void square(long[] x, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT239Field.square(x, z);
    }

    /** z = x * y. */
    public static void multiply(long[] x, long[] y, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT239Field.multiply(x, y, z);
    }

    /** x squared n times into z. */
    public static void squareRepeated(int n, long[] x, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT239Field.squareN(x, n, z);
    }

    /** The unreduced product of x and y added into zz (8 words), so a zeroed zz gets the product. */
    public static void multiplyExtended(long[] x, long[] y, long[] zz) {
        org.bouncycastle.math.ec.custom.sec.SecT239Field.multiplyAddToExt(x, y, zz);
    }

    /** zz = xx + yy, unreduced. */
    public static void addExtended(long[] xx, long[] yy, long[] zz) {
        org.bouncycastle.math.ec.custom.sec.SecT239Field.addExt(xx, yy, zz);
    }

    /** Reduces the 8-word xx into the 4-word z. */
    public static void reduce(long[] xx, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT239Field.reduce(xx, z);
    }
}
