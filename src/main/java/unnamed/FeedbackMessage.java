package unnamed;

/** A short message for the user, with its severity. */
public final class FeedbackMessage {
    public final String text;
    public final Severity severity;

    public FeedbackMessage(String text, Severity severity) {
        this.text = text;
        this.severity = severity;
    }
}
