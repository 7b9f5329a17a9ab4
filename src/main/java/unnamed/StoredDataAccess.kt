package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.StorageConnection
import java.io.IOException

/** The DataStore file steps of SingleProcessDataStore's corruption-handling read, on a StorageConnection. */
object StoredDataAccess {

    /** The value stored in the connection's file (its serializer's default when there is none). */
    @JvmStatic
    @Throws(CorruptionException::class)
    suspend fun readStored(connection: StorageConnection<Any?>): Any? =
        connection.readScope { _ -> readData() }

    /**
     * Takes the corruption handler's value for corrupt data and writes it in place; a failed
     * write is added to corrupt, which is then thrown.
     */
    @JvmStatic
    suspend fun replaceCorrupt(
        connection: StorageConnection<Any?>,
        handler: ReplaceFileCorruptionHandler<Any?>,
        corrupt: CorruptionException,
    ): Any? {
        val newData = handler.handleCorruption(corrupt)
        try {
            connection.writeScope { writeData(newData) }
        } catch (writeEx: IOException) {
            corrupt.addSuppressed(writeEx)
            throw corrupt
        }
        return newData
    }
}
