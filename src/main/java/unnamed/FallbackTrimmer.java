package unnamed;

/**
 * Crashlytics' MiddleOutStrategy for at most 1024 frames: keeps the first half and the last half
 * of a longer trace and drops the middle.
 */
public final class FallbackTrimmer implements StackTraceTrimmer {
    private static final int TRIMMED_SIZE = 1024;
    /** The role tag it was built with. */
    public final int kind;

    public FallbackTrimmer(int kind) {
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= TRIMMED_SIZE) {
            return stackTrace;
        }
        int backHalf = TRIMMED_SIZE / 2;
        int frontHalf = TRIMMED_SIZE - backHalf;
        StackTraceElement[] trimmed = new StackTraceElement[TRIMMED_SIZE];
        System.arraycopy(stackTrace, 0, trimmed, 0, frontHalf);
        System.arraycopy(stackTrace, stackTrace.length - backHalf, trimmed, frontHalf, backHalf);
        return trimmed;
    }
}
