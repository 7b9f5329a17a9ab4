package unnamed;

/** The measurement service's conditional user property parcel: a user property set under a condition. */
public final class PropertyRecord {
}
