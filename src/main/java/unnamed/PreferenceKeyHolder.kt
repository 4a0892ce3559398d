/*
 * A ReadWriteProperty whose behaviour is fixed by its constructor: the no-argument form uses mode
 * 0, and the String form uses mode 1 with that string as the key. In mode 1, thisRef must be a
 * Krate, and reads and writes go straight to its sharedPreferences.
 */
package unnamed

import hu.autsoft.krate.Krate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Mode 0 holds a value that must be set before it is read; mode 1 reads and writes
// a nullable string preference stored under the key kept in [value].
class PreferenceKeyHolder private constructor(
    val mode: Int,
    var value: Any?,
) : ReadWriteProperty<Any?, Any?> {

    constructor() : this(0, null)

    constructor(key: String) : this(1, key)

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
        when (mode) {
            0 -> value ?: throw IllegalStateException(
                "Property ${property.name} should be initialized before get."
            )

            else -> {
                val context = thisRef as Krate
                val key = value as String
                // Any exception during the read yields null, as does a missing key. For example,
                // SharedPreferences.getString throws ClassCastException when a non-string value is
                // stored under the key.
                runCatching {
                    context.sharedPreferences.run {
                        if (!contains(key)) null else getString(key, null)
                    }
                }.getOrNull()
            }
        }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        when (mode) {
            // Rejecting null here guarantees that a mode 0 property, once set, always returns a
            // non-null value.
            0 -> this.value = value ?: throw NullPointerException("value")
            else -> {
                val context = thisRef as Krate
                val newValue = value as String?
                val key = this.value as String
                // Assigning null removes the key instead of storing anything, so a later read
                // returns null. commit writes synchronously, and its boolean result is ignored.
                if (newValue == null) {
                    val preferences = context.sharedPreferences
                    val editor = preferences.edit()
                    editor.remove(key)
                    editor.commit()
                } else {
                    val preferences = context.sharedPreferences
                    val editor = preferences.edit()
                    editor.putString(key, newValue)
                    editor.commit()
                }
            }
        }
    }

    /**
     * Only mode 0 has a custom description; mode 1 uses the default Object text.
     */
    override fun toString() =
        when (mode) {
            0 -> buildString {
                append("NotNullProperty(")
                append(if (value != null) "value=$value" else "value not initialized yet")
                append(')')
            }

            else -> super.toString()
        }
}
