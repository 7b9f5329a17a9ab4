package unnamed

/** How a transaction takes its lock (Room's SQLiteTransactionType): on first read, or at once for writing. */
enum class TransactionMode {
    DEFERRED,
    IMMEDIATE,
}
