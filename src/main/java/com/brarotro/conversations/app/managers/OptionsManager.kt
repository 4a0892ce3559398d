/*
 * Joins agent and general preferences into one type, and supplies a shared-preferences name suffix
 * and a MasterKey builder.
 */
package com.brarotro.conversations.app.managers

import android.content.Context
import androidx.security.crypto.MasterKey

interface OptionsManager : AgentsPreferences, GeneralPreferences {

    companion object {
        const val suffix = "_conversations_shared_prefs"

        /**
         * Uses the library's default alias and the AES256-GCM scheme, so each call refers to the
         * same keystore entry.
         */
        fun getMasterKey(context: Context): MasterKey = MasterKey
            .Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }
}
