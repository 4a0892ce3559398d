/*
 * Base application that replaces its base context with one localized to the language code
 * AgentLanguageProvider reports, and keeps the unchanged context when no code is reported.
 */
package com.brarotro.conversations.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.brarotro.conversations.app.managers.AgentLanguageProvider
import com.brarotro.conversations.app.utils.LocaleUtil

open class BaseApp : Application() {

    private fun applyLanguage(context: Context): Context {
        return AgentLanguageProvider.getLanguageCode(context)?.let { languageCode ->
            LocaleUtil.changeLanguage(context, languageCode)
        } ?: context
    }

    /**
     * Runs before onCreate, so the base context is replaced before any component uses it.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = applyLanguage(newBase)
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLanguage(this)
    }
}
