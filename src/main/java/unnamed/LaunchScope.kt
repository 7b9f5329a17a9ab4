package unnamed

/** The scope a launched suspend lambda runs in: kotlinx.coroutines CoroutineScope. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
