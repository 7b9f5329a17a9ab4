package unnamed;

/** How a feedback message reads: a success or an error. */
public enum Severity {
    Success,
    Error,
}
