package unnamed;

/**
 * Usage tracking.
 */
public final class Tracking {
    private Tracking() {
    }

    /** One tracked app session. */
    public static final class Session {
    }
}
