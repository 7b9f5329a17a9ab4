package unnamed;

/** Traffic statistics that the main screen holds. */
public final class TrafficStats {
}
