// Stand-in for the Krate preferences library (hu.autsoft:krate), which no registry here serves:
// only the members the project calls.
package hu.autsoft.krate

import android.content.SharedPreferences

/**
 * Anything that holds a SharedPreferences instance; the property delegates read and write it.
 */
interface Krate {
    val sharedPreferences: SharedPreferences
}
