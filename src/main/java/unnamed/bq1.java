package unnamed;

/** Lifecycle.State under its shrunk name; a() is isAtLeast. */
public enum bq1 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean a(bq1 state) {
        return compareTo(state) >= 0;
    }
}
