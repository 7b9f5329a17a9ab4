package unnamed;

/** A Crashlytics report's content, sent as the payload of a datatransport event. */
public final class ReportMetadata {
}
