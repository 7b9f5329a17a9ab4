package unnamed;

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
