package unnamed;

import com.google.android.gms.common.internal.Objects;

/** Play services' Objects helpers under a shrunk name. */
public final class ev3 {
    private ev3() {
    }

    /** Equal when both are null or a.equals(b). */
    public static boolean s0(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
