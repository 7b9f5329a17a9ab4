package unnamed;

/** The measurement service's event parcel: one analytics event logged or encoded through the service. */
public final class EventParcel {
}
