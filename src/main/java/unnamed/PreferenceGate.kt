/*
 * Passes an input only if the predicate accepts it and a private preferences file holds at least
 * one configured key. The preferences file is opened once, on the first evaluation.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import java.util.LinkedHashSet

class PreferenceGate(
    val context: Context,
    val prefsName: String,
    keys: Set<String>,
    val predicate: Predicate,
    val observer: Observer
) {

    val sharedPrefs: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Null stands for the ALL_KEYS marker, matched by identity, and then any non-empty file
     * passes. Otherwise the set is copied here, so later changes to the caller's set are not seen.
     */
    val keysSnapshot: MutableSet<String>? =
        if (keys === UnitSet.ALL_KEYS) null else LinkedHashSet(keys)

    suspend fun evaluate(input: Any?): Boolean {
        if (!predicate.evaluate(input)) return false

        val prefs = sharedPrefs
        val keys = keysSnapshot

        return if (keys == null) {
            prefs.all.isNotEmpty()
        } else {
            keys.any(prefs::contains)
        }
    }
}
