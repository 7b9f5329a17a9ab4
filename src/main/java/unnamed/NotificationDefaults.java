/*
 * Holds one shared NotificationConfig for the VPN service's notification: a low-importance
 * channel, the service category and no accent colour.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

/** The VPN service notification's settings. */
public final class NotificationDefaults {
    /**
     * IMPORTANCE_LOW shows the notification without sound.
     */
    public static final NotificationDefaults instance = new NotificationDefaults(new NotificationConfig(
            new ChannelSpec("quatanix_vpn_service", "VPN", NotificationManager.IMPORTANCE_LOW),
            Notification.CATEGORY_SERVICE, null));

    public final NotificationConfig config;

    public NotificationDefaults(NotificationConfig config) {
        this.config = config;
    }
}
