/*
 * Adds Krate property delegates: a nullable string preference built from PreferenceKeyHolder
 * through an unchecked cast, and an int preference with a default, built from IntSafePreference.
 */
@file:JvmName("OptionsManagerKt")

package com.brarotro.conversations.app.managers

import hu.autsoft.krate.Krate
import kotlin.properties.ReadWriteProperty
import unnamed.IntSafePreference
import unnamed.PreferenceKeyHolder

@Suppress("UNCHECKED_CAST")
internal fun Krate.stringCommitPref(key: String): ReadWriteProperty<Krate, String?> =
    PreferenceKeyHolder(key) as ReadWriteProperty<Krate, String?>

internal fun Krate.intSafePref(key: String, default: Int): ReadWriteProperty<Krate, Int> =
    IntSafePreference(key, default)
