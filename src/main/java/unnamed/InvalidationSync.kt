package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/**
 * A Room database's invalidation tracker as a transaction runner drives it (Room 2.7's
 * InvalidationTracker, over the Room 2.2 tracker on the class path): sync() before a top-level
 * write, core.refreshAsync after it.
 */
class InvalidationSync(database: RoomDatabase) {
    private val tracker: InvalidationTracker = database.invalidationTracker

    /** The tracker's refresh. */
    val core = RefreshCore(tracker)

    /** Called as a refresh is scheduled; Room 2.7 keeps an auto-closed database open with it. There is no auto-closer here. */
    val onRefreshStarted: () -> Unit = {}

    /** Called once the refresh is handed on; the counterpart of onRefreshStarted. */
    val onRefreshFinished: () -> Unit = {}

    /**
     * Brings the tracking triggers in line with the observed tables. Room 2.2 reaches its trigger
     * sync only through refreshVersionsSync, whose refresh step runs only when one is pending.
     */
    fun sync() {
        tracker.refreshVersionsSync()
    }

    /** Refreshes the tracked tables' versions and notifies observers of changed ones. */
    class RefreshCore(private val tracker: InvalidationTracker) {
        /** Schedules a refresh on the database's query executor, between the two callbacks. */
        fun refreshAsync(onStarted: () -> Unit, onFinished: () -> Unit) {
            onStarted()
            try {
                tracker.refreshVersionsAsync()
            } finally {
                onFinished()
            }
        }
    }
}
