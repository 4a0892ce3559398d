/*
 * Checks whether the app must restart because the device locale differs from the saved language,
 * and warns when the device's current UTC offset differs from the profile's time zone. The
 * returned cold flow runs these checks when collected. A restart saves the credentials in
 * AuthManager, opens SplashActivity in a new, cleared task with the reason's ordinal and the deep
 * link, then ends the process, so the flow emits nothing in that case. Otherwise it emits Unit
 * once, after sending the mismatch message if needed.
 */
package com.brarotro.conversations.app.use_case

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.brarotro.conversations.R
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.ui.SplashActivity
import com.brarotro.conversations.sdk.managers.auth.AuthManager
import com.brarotro.conversations.sdk.utils.TimeZone

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale

import kotlin.system.exitProcess

import kotlinx.coroutines.flow.flow

internal class ChangeLanguageRestartImpl(
    private val context: Context,
    private val authManager: AuthManager,
    private val sessionManager: SessionManager,
    private val infoMessages: InfoMessages
) : ChangeLanguageRestart {

    override fun invoke(
        userName: String,
        password: String,
        deepLink: DeepLink?
    ) = flow {
        val sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
        val savedLocaleStr = sharedPreferences.getString("LANGUAGE_KEY", null)
        val currentLanguage = Locale.getDefault().language
        // Lazy, so the country is read only for the two Chinese script values.
        val appLanguageCountry by lazy { Locale.getDefault().country }

        // Example: saved zh_Hant with device zh-CN gives true, since CN is neither TW nor HK;
        // saved en with device en gives false; no saved value gives false.
        val languageOrCountryWasChanged = when {
            savedLocaleStr == "zh_Hant" ->
                !("zh".equals(currentLanguage, true) && (listOf(
                    "TW",
                    "HK"
                ).contains(appLanguageCountry)))
            savedLocaleStr == "zh_Hans" ->
                !("zh".equals(currentLanguage, true) && (listOf(
                    "CN",
                    "SG"
                ).contains(appLanguageCountry)))
            else -> savedLocaleStr?.equals(currentLanguage, ignoreCase = true) == false
        }

        // restartApp returns Nothing, so the LANGUAGE restart below runs only when the time zones
        // match.
        if (languageOrCountryWasChanged && isTimeZoneMismatched()) {
            restartApp(userName, password, ChangeLanguageRestart.RestartReason.LANGUAGE_TIMEZONE, deepLink)
        }
        if (languageOrCountryWasChanged) {
            restartApp(userName, password, ChangeLanguageRestart.RestartReason.LANGUAGE, deepLink)
        }
        if (isTimeZoneMismatched()) {
            val timeZoneMismatchMessage = context.getString(R.string.your_current_timezone_doesnt_match_your_web_profile) +
                context.getString(R.string.you_can_update_the_value_in_web_portals_settings)
            infoMessages.sendMessage(timeZoneMismatchMessage)
            emit(Unit)
        } else {
            emit(Unit)
        }
    }

    private fun restartApp(userName: String, password: String, reason: ChangeLanguageRestart.RestartReason, deepLink: DeepLink?): Nothing {
        authManager.password = password
        authManager.userName = userName

        val intent = SplashActivity.createIntent(context, reason.ordinal, deepLink).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        ContextCompat.startActivity(context, intent, Bundle.EMPTY)
        exitProcess(0)
    }

    /**
     * Compares offsets at this instant rather than zone ids, so zones that share an offset now
     * count as matching. A profile without a time zone counts as a mismatch, and any exception
     * yields false.
     */
    private fun isTimeZoneMismatched(): Boolean {
        return runCatching {
            val now = Instant.now()
            val systemTimeZoneId = ZoneOffset.systemDefault().rules.getOffset(now).id
            val userTimeZoneId = sessionManager.getSession().userProfile?.timeZoneId?.let { zoneId ->
                ZoneId.of(TimeZone.timeZoneById(zoneId.toLong())).rules.getOffset(now)?.id
            }
            systemTimeZoneId != userTimeZoneId
        }.getOrDefault(false)
    }
}
