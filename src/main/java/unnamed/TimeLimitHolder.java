package unnamed;

import android.content.Context;

/**
 * Holds the time limit of the current connection: the ads-earned seconds left (config), counted
 * down one a second by BranchLambda branch 3 while current runs.
 */
public final class TimeLimitHolder {
    public final StoredCounter config;
    public final NotificationHelper notifications;
    public final ConnectionController connection;
    /** The countdown running now; a tick of any other one does nothing. */
    public volatile ProfileHolder current;

    public TimeLimitHolder(StoredCounter config, NotificationHelper notifications, ConnectionController connection) {
        this.config = config;
        this.notifications = notifications;
        this.connection = connection;
    }

    /**
     * Follows the connection's state: once it is connected with ads on, a countdown starts (its
     * first tick at once) unless one is running; any other state ends the running one, so the
     * earned time counts only while connected.
     */
    public void follow(Context context, ConnectionState state, boolean adsEnabled) {
        if (state == ConnectionState.Connected && adsEnabled) {
            if (current == null) {
                ProfileHolder run = new ProfileHolder(context);
                current = run;
                new BranchLambda(3, this, run).get();
            }
            return;
        }
        ProfileHolder run = current;
        current = null;
        if (run != null && run.timer != null) {
            Scheduler.cancel(run.timer);
        }
    }

    /** The ads-earned seconds left. */
    public int secondsLeft() {
        return config.store.decodeInt(config.key, config.defaultValue);
    }

    /** The time of profile ran out: its countdown ends and the VPN stops. */
    public void stop(ProfileHolder profile) {
        if (current != profile) {
            return;
        }
        current = null;
        if (profile.timer != null) {
            Scheduler.cancel(profile.timer);
        }
        connection.stop();
    }
}
