package unnamed;

/** Crashlytics' StackTraceTrimmingStrategy: shortens a stack trace before it is reported. */
public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
