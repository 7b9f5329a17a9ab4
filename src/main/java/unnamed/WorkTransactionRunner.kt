/*
 * Runs a work function on a database connection, either on the raw pooled connection or inside a
 * transaction whose mode follows deferStart. For an immediate transaction that is not nested in
 * another, the invalidation tracker is synced before the work and refreshed asynchronously after
 * it.
 */
package unnamed

import androidx.work.impl.WorkDatabase

class WorkTransactionRunner(
    val work: (Any?) -> Any?,
    val workDatabase: WorkDatabase,
    val useTransaction: Boolean,
    val deferStart: Boolean
) : suspend (DbConnection) -> Any? {

    override suspend fun invoke(connection: DbConnection): Any? {
        if (!useTransaction) {
            return work((connection as PooledConnection).rawConnection())
        }

        val mode = if (deferStart) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE

        if (!deferStart) {
            if (!connection.isInTransaction()) {
                InvalidationSync(workDatabase).sync()
            }
        }

        val result = connection.runInTransaction(mode) { work(it) }

        // A deferred transaction returns here with no tracker work on either side of it.
        if (deferStart) {
            return result
        }

        // Outside of an enclosing transaction the tracker is refreshed after the write.
        if (!connection.isInTransaction()) {
            val tracker = InvalidationSync(workDatabase)
            tracker.core.refreshAsync(tracker.onRefreshStarted, tracker.onRefreshFinished)
        }
        return result
    }
}
