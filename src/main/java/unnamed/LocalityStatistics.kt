package unnamed

/** Locality state handed to AppViewModel, which fires the matching event. */
sealed interface LocalityStatistics

/** The locality is fixed. */
object FixedLocalityStatistics : LocalityStatistics

/** The locality is known by name. */
object NamedLocalityStatistics : LocalityStatistics

/** A locality update is scheduled. */
object ScheduledLocalityStatistics : LocalityStatistics

/** No locality update will be scheduled. */
object NeverScheduledLocalityStatistics : LocalityStatistics

/** The device is online. */
object OnlineLocalityStatistics : LocalityStatistics

/** The device is offline. */
object OfflineLocalityStatistics : LocalityStatistics

/** The device has a network without internet. */
object NoInternetLocalityStatistics : LocalityStatistics

/** A locality set by hand, carrying its value. */
class ManualLocalityStatistics(val value: Any?) : LocalityStatistics

/** Zoom state handed to AppViewModel, which fires the matching event. */
sealed interface ZoomStatistics

/** Zoomed out over the whole country. */
object ZoomOverBrazilStatistics : ZoomStatistics

/** A plain zoom level change. */
object ZoomLevel : ZoomStatistics

/** Zoomed to a region. */
object RegionZoomStatistics : ZoomStatistics

/** The zoomed locality is unknown. */
object UnknownLocalityStatistics : ZoomStatistics
