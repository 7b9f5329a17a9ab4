package unnamed;

/**
 * Tells the user about the hotspot proxy.
 */
public final class HotspotNotifier {
}
