package unnamed;

import android.app.NotificationChannel;

/** The defaults every service channel gets before its own settings. */
public final class ChannelDefaults {
    private ChannelDefaults() {
    }

    /** Turns the notification light on, so the channel's light colour is used. */
    public static void apply(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
