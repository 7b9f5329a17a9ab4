package unnamed;

/**
 * What the import screen's hotspot switch applies: flags carries the hotspot proxy's port, which
 * the switch sets to HotspotManager.DEFAULT_PORT before it starts the proxy.
 */
public final class NotificationPrefs {
    public int flags = HotspotManager.DEFAULT_PORT;
}
