package unnamed

/** Whether the main screen is active, as ConnectionSession publishes it. */
data class ActivitySnapshot(val isActive: Boolean)
