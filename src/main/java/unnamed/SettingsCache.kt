package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Cached settings: the store they are read from and the last value read, which SuspendCollector
 * keeps up to date (variant 0) or fills with the store's first value (variant 1).
 */
class SettingsCache(val store: SettingsDataStore, val cache: AtomicReference<Any?>)
