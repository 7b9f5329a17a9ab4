package unnamed;

/** The measurement service's consent parcel: the consent settings sent to the service. */
public final class ConsentSettings {
}
