package unnamed;

/** A Crashlytics report waiting to be sent: its session id and content. */
public final class CrashReport {
    public final String id;
    public final ReportMetadata metadata;

    public CrashReport(String id, ReportMetadata metadata) {
        this.id = id;
        this.metadata = metadata;
    }
}
