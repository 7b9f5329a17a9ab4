package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;

/** Makes and sets up the app's notification channels (API 26+). */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /** Keeps the channel silent: its notification is refreshed while it is shown. */
    public static void configure(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void configureVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
