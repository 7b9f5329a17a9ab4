package unnamed;

/** Holder of the constant that ActivityCreatedCallbacks reads (its value is not used). */
public final class ReportHost {
    public static final int CODE = 0;

    private ReportHost() {
    }
}
