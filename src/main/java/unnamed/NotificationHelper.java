/*
 * Posts simple auto-cancelling notifications on one channel, each under a new id from a counter,
 * so earlier notifications stay visible. On API 26 and later it registers the channel before each
 * post, because a builder there must name an existing channel.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Posts the app's notifications.
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "app_notifications";

    private final Context context;
    /**
     * The next id to hand out; it is only read and advanced inside the synchronized show, so two
     * calls never get the same id.
     */
    private int nextId = 1000;

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Posts a notification (title and text) with its own id, so earlier ones stay; returns that id. */
    public synchronized int show(CharSequence title, CharSequence message, int icon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notificacoes", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Notification notification = builder.setContentTitle(title).setContentText(message).setSmallIcon(icon).setAutoCancel(true).build();
        // The first call posts under 1000 and returns it, the second 1001, and so on.
        int id = nextId++;
        manager.notify(id, notification);
        return id;
    }
}
