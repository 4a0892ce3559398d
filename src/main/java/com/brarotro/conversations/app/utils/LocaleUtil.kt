/*
 * Maps language codes to Locale objects and builds a Context that carries the chosen locale. It
 * also assembles a diagnostic string comparing the language seen at the package, application,
 * activity and agent-setting levels.
 */
package com.brarotro.conversations.app.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.brarotro.conversations.app.managers.AgentLanguageProvider
import java.util.Locale

object LocaleUtil {
    private fun getLocale(res: Resources): Locale {
        val config = res.configuration
        // From Android N, configuration holds a locale list whose first entry is the primary
        // locale; older versions expose a single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
    }

    fun changeLanguage(context: Context, languageCode: String): Context {
        // The two Chinese script codes map to country-specific locales; any other code is passed
        // to Locale as a language alone.
        val locale = when (languageCode) {
            "zh_Hans" ->  Locale("zh", "CN")
            "zh_Hant" ->  Locale("zh", "TW")
            else ->  Locale(languageCode)
        }
        // Also setting the JVM default changes locale-sensitive formatting, such as String.format
        // with Locale.getDefault().
        Locale.setDefault(locale)
        // The configuration is copied, so the passed context keeps its resources; callers must use
        // the returned Context.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    fun getLanguage(res: Resources): String {
        val locale = getLocale(res)
        return locale.language
    }

    fun getLocaleReport(activity: Activity?): String {
        return activity?.let {
            var topLevelLocale: String? = null
            // If the package lookup fails, the top-level entry prints as null in the report.
            try {
                val resources = it.packageManager.getResourcesForApplication(it.applicationInfo)
                topLevelLocale = getLanguage(resources)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val appLocale = getLanguage(it.application.resources)
            val activityLocale = getLanguage(it.resources)
            val managersLocale = AgentLanguageProvider.getLanguageCode(it) ?: ""

            StringBuilder().apply {
                append("CustomLocale - ")
                append("Top level: ")
                append(topLevelLocale)
                append(" | ")
                append("Application level: ")
                append(appLocale)
                append(" | ")
                append("Activity level: ")
                append(activityLocale)
                append(" | ")
                append("OptionsManager: ")
                append(managersLocale)
            }.toString()
        } ?: run {
            "CustomLocale - Activity is null, can not get locale info."
        }
    }
}
