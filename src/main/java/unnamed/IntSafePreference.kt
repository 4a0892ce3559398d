/*
 * Property delegate for Krate preference classes that reads and writes one Int key in the owner's
 * SharedPreferences.
 */
package unnamed

import hu.autsoft.krate.Krate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Int preference stored under key. A read gives default while nothing is stored, and also when the
 * stored value is not an Int (getInt throws ClassCastException then), so a bad value never reaches
 * the caller. Writes are applied asynchronously.
 */
class IntSafePreference(
    private val key: String,
    private val default: Int,
) : ReadWriteProperty<Krate, Int> {

    /**
     * runCatching catches any Throwable here, not only ClassCastException; for example, a stored
     * String "5" reads as default.
     */
    override fun getValue(thisRef: Krate, property: KProperty<*>): Int =
        runCatching { thisRef.sharedPreferences.getInt(key, default) }.getOrDefault(default)

    override fun setValue(thisRef: Krate, property: KProperty<*>, value: Int) {
        // apply updates the in-memory copy at once, so a read right after this sees value before
        // it reaches disk.
        thisRef.sharedPreferences.edit().putInt(key, value).apply()
    }
}
