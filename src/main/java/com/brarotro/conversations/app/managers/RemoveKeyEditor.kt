/*
 * An editor action that removes the holder's key, with the key cast to String.
 */
package com.brarotro.conversations.app.managers

import android.content.SharedPreferences
import unnamed.PreferenceKeyHolder

class RemoveKeyEditor(
    private val delegate: PreferenceKeyHolder
) : Function1<SharedPreferences.Editor, Unit> by { editor -> editor.remove(delegate.value as String) }
