/*
 * Keeps the agent's language code in the private "sharedPrefs" file under a single key. Reads are
 * synchronous, while writes run on the IO dispatcher.
 */
package com.brarotro.conversations.app.managers

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides language information of logged in agent
 */
object AgentLanguageProvider {
    private const val sharedPrefs = "sharedPrefs"
    private const val LANGUAGE = "LANGUAGE_KEY"

    fun getLanguageCode(context: Context): String? {
        val prefs = context.getSharedPreferences(sharedPrefs, Context.MODE_PRIVATE)

        return prefs.getString(LANGUAGE, null)
    }

    suspend fun setLanguageCode(context: Context, languageCode: String?) {
        withContext(Dispatchers.IO) {
            val prefs = context.getSharedPreferences(sharedPrefs, Context.MODE_PRIVATE).edit()

            // A null code removes the key, so a later getLanguageCode returns null instead of the
            // old value.
            if (languageCode != null) {
                // commit() blocks until written, which is why the edit runs under Dispatchers.IO.
                prefs.putString(LANGUAGE, languageCode).commit()
            } else {
                prefs.remove(LANGUAGE).commit()
            }
        }
    }
}
