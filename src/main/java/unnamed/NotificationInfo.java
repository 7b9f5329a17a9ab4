package unnamed;

/** What a notification shows: its text, sub-text, the time it counts from, and its kind. */
public final class NotificationInfo {
    public final String text;
    public final String subText;
    public final Long when;
    public final int kind;

    public NotificationInfo(String text, String subText, Long when, int kind) {
        this.text = text;
        this.subText = subText;
        this.when = when;
        this.kind = kind;
    }
}
