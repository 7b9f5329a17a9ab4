package unnamed;

/** The measurement service's request parcel: the parameters of a request sent through the service. */
public final class RequestParams {
}
