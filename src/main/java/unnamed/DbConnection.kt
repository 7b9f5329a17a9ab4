package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A connection to a Room database as a transaction runner uses it (Room's Transactor): whether a
 * transaction is open, and a body run inside a new one.
 */
interface DbConnection {
    fun isInTransaction(): Boolean

    /**
     * Runs body in a transaction of the given mode, handing it the raw connection. The transaction
     * commits when body returns and rolls back when it throws.
     */
    fun runInTransaction(mode: TransactionMode, body: (SupportSQLiteDatabase) -> Any?): Any?
}
