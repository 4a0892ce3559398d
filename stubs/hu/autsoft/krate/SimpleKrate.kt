// Stand-in for the Krate preferences library (hu.autsoft:krate), which no registry here serves:
// only the members the project calls.
package hu.autsoft.krate

import android.content.Context
import android.content.SharedPreferences

/**
 * A Krate backed by the named private preferences file (by default the app's default one).
 * Subclasses may override sharedPreferences with another store, e.g. encrypted preferences.
 */
abstract class SimpleKrate(
    context: Context,
    name: String = context.packageName + "_preferences"
) : Krate {
    private val defaultPreferences: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override val sharedPreferences: SharedPreferences
        get() = defaultPreferences
}
