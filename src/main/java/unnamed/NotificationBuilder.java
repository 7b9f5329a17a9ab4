/*
 * Collects a notification's settings in fields, then build copies them onto a new
 * NotificationCompat.Builder on each call. The small icon, the time and two flag bits come from
 * the notification field, which setFlag edits. Actions are added in the order addAction stored
 * them, and a style is applied only when one was set.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/** A notification's settings as the app sets them, built into a Notification by AndroidX NotificationCompat.Builder. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /** Holds the small icon, the time shown and the flags. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public int priority;
    public String category;
    /**
     * True by default, so the time shows unless it is turned off.
     */
    public boolean showWhen = true;
    public boolean useChronometer;
    public int color;
    public NotificationStyle style;
    public final ArrayList<NotificationCompat.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text to the 5120 characters that a notification keeps. */
    public static CharSequence limitLength(CharSequence text) {
        // Null passes through unchanged. A 6000-character text becomes its first 5120 characters,
        // and shorter text is returned as is.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int mask, boolean value) {
        // Sets or clears only the mask bits. For example, flags 0b10 with mask 0b01 gives 0b11
        // when set and 0b10 when cleared.
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    public void addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new NotificationCompat.Action(icon, title, intent));
    }

    public Notification build() {
        // Of the flags, only FLAG_ONGOING_EVENT and FLAG_ONLY_ALERT_ONCE are read; other bits set
        // through setFlag do not reach the built notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category)
                .setShowWhen(showWhen)
                .setUsesChronometer(useChronometer)
                .setColor(color)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
        if (style != null) {
            builder.setStyle(style.toCompat());
        }
        return builder.build();
    }
}
