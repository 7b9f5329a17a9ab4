package unnamed;

/** The measurement service's user property parcel: a user property set through the service. */
public final class UserProperty {
}
