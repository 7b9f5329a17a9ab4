/*
 * Deletes migrated keys from SharedPreferences, or every entry when no key snapshot exists, then
 * removes the file if nothing remains.
 */
package unnamed

public class PreferencesMigrator internal constructor() {
	public suspend operator fun invoke(r: suspend () -> Any?): Any? {
		return r()
	}

	public suspend fun migrate(r: PreferenceGate) {
		val spEditor = r.sharedPrefs.edit()
		val keys: MutableSet<String>? = r.keysSnapshot
		if (keys == null) {
			spEditor.clear()
		} else {
			for (key in keys) {
				spEditor.remove(key)
			}
		}
		// On commit failure the file is kept and the key snapshot is not cleared.
		if (!spEditor.commit()) {
			CycleReporter.fail("Unable to delete migrated keys from SharedPreferences.")
			return
		}
		if (r.sharedPrefs.all.isEmpty()) {
			val ctx = r.context
			if (ctx != null) {
				PreferenceFiles.delete(ctx, r.prefsName)
			}
		}
		keys?.clear()
	}
}
