// Stand-in for the Krate preferences library (hu.autsoft:krate), which no registry here serves:
// only the members the project calls.
package hu.autsoft.krate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean preference stored under key; reads give defaultValue while nothing is stored.
 */
fun Krate.booleanPref(key: String, defaultValue: Boolean): ReadWriteProperty<Krate, Boolean> =
    BooleanDelegate(key, defaultValue)

private class BooleanDelegate(
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Krate, Boolean> {
    override fun getValue(thisRef: Krate, property: KProperty<*>): Boolean =
        thisRef.sharedPreferences.getBoolean(key, defaultValue)

    override fun setValue(thisRef: Krate, property: KProperty<*>, value: Boolean) {
        thisRef.sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
