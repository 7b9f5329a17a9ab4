package unnamed

/** The store whose data a SettingsCache follows (a DataStore's data flow, in call form). */
fun interface SettingsDataStore {
    fun getData(): CallFlow
}
