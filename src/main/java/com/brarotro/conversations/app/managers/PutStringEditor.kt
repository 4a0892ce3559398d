/*
 * An editor action that writes the nullable value under the holder's key, with the key cast to
 * String.
 */
package com.brarotro.conversations.app.managers

import android.content.SharedPreferences
import unnamed.PreferenceKeyHolder

class PutStringEditor(
    private val delegate: PreferenceKeyHolder,
    private val value: String?
) : Function1<SharedPreferences.Editor, Unit> by { editor -> editor.putString(delegate.value as String, value) }
