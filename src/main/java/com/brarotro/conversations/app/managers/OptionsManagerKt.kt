@file:JvmName("OptionsManagerKt")

package com.brarotro.conversations.app.managers

import hu.autsoft.krate.Krate
import kotlin.properties.ReadWriteProperty
import unnamed.IntSafePreference
import unnamed.PreferenceKeyHolder

/**
 * Returns null when the key holds no value.
 */
private fun Krate.stringCommitPref(key: String): ReadWriteProperty<Krate, String?> = PreferenceKeyHolder(key)

/**
 * Returns default when the key holds no stored int.
 */
private fun Krate.intSafePref(key: String, default: Int): ReadWriteProperty<Krate, Int> =
    IntSafePreference(key, default)
