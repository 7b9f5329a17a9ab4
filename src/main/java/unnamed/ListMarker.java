package unnamed;

/** Kotlin's marker for read-only lists. */
public interface ListMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
