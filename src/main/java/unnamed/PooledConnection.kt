package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** A connection to a Room database over its writable SQLite database (Room's pooled connection). */
class PooledConnection(private val database: RoomDatabase) : DbConnection {

    /** The SQLite database the statements run on. */
    fun rawConnection(): SupportSQLiteDatabase = database.openHelper.writableDatabase

    override fun isInTransaction(): Boolean = rawConnection().inTransaction()

    override fun runInTransaction(mode: TransactionMode, body: (SupportSQLiteDatabase) -> Any?): Any? {
        val db = rawConnection()
        // Android's SQLite has no deferred begin before API 35; Room falls back to a plain
        // (exclusive) begin there, as here. An immediate transaction is the non-exclusive begin.
        when (mode) {
            TransactionMode.DEFERRED -> db.beginTransaction()
            TransactionMode.IMMEDIATE -> db.beginTransactionNonExclusive()
        }
        try {
            val result = body(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
