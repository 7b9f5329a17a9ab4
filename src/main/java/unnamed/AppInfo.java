package unnamed;

/** The measurement service's app metadata parcel: which app a call to the service is about. */
public final class AppInfo {
}
