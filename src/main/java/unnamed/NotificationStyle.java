package unnamed;

import androidx.core.app.NotificationCompat;

/** A notification's expanded style, picked by kind (7: big text); handed to AndroidX on build. */
public final class NotificationStyle {
    public final int kind;
    /** Whether a summary line is set under the expanded content. */
    public final boolean summaryTextSet;
    public CharSequence bigText;

    public NotificationStyle(int kind, boolean summaryTextSet) {
        this.kind = kind;
        this.summaryTextSet = summaryTextSet;
    }

    public NotificationCompat.Style toCompat() {
        switch (kind) {
            case 7:
                return new NotificationCompat.BigTextStyle().bigText(bigText);
            default:
                throw new IllegalStateException("No notification style for kind " + kind);
        }
    }
}
