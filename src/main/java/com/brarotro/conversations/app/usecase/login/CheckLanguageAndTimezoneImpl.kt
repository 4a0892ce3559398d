/*
 * Decides at login whether the device's language or time zone differs from the agent's profile,
 * and reacts to it. invoke reads the agent language code and the system locale, then checks for
 * both kinds of mismatch. On any language mismatch it saves the credentials to AuthManager and
 * passes a RestartReason and the deep link to RestartApp. A time-zone mismatch on its own only
 * posts an info message that links to the agent profile. When both match, nothing happens.
 */
package com.brarotro.conversations.app.usecase.login

import android.content.Context

import com.brarotro.conversations.app.managers.AgentLanguageProvider
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.models.RedirectAction
import com.brarotro.conversations.app.usecase.agent.GetAgentZoneId
import com.brarotro.conversations.app.usecase.conversations.InfoMessages
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.managers.AuthManager

import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.Instant
import java.time.ZoneId

import java.util.Locale

import javax.inject.Inject

class CheckLanguageAndTimezoneImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authManager: AuthManager,
    private val getAgentZoneId: GetAgentZoneId,
    private val infoMessages: InfoMessages,
    private val restartApp: RestartApp,
) : CheckLanguageAndTimezone {

    /**
     * A null agent language never counts as a mismatch, and other codes are compared
     * case-insensitively with the system language. The two Chinese script codes also need a
     * matching region. The country is read only when the language is zh, because ||
     * short-circuits. For example, zh_Hans with zh/TW is a mismatch, but with zh/SG it is not.
     */
    private fun String?.isMismatch(language: String, country: Lazy<String>) = when (this) {
        "zh_Hant" -> !"zh".equals(language, ignoreCase = true)
            || country.value !in listOf("TW", "HK")

        "zh_Hans" -> !"zh".equals(language, ignoreCase = true)
            || country.value !in listOf("CN", "SG")

        else -> this != null
            && !this.equals(language, ignoreCase = true)
    }

    /**
     * Compares the UTC offsets in effect right now, not the zone IDs, so two different zones that
     * share an offset count as a match. Any exception, including one from getAgentZoneId, gives
     * false. Because this is a getter, every read recomputes it.
     */
    private val isTimeZoneMismatch: Boolean
        get() = runCatching {
            // Using one Instant for both sides keeps the comparison from straddling an offset
            // change.
            val now = Instant.now()
            ZoneId.systemDefault().rules.getOffset(now).id !=
                getAgentZoneId().rules.getOffset(now).id
        }.getOrDefault(false)

    /**
     * Sets the credentials on AuthManager before the restart call, which ends the process in
     * RestartAppImpl.
     */
    private fun restartApp(userName: String, password: String, restartReason: RestartReason, deepLink: DeepLink?) {
        authManager.password = password
        authManager.userName = userName
        restartApp(restartReason, deepLink)
    }

    override suspend fun invoke(userName: String, password: String, deepLink: DeepLink?) {
        val language = AgentLanguageProvider.getLanguageCode(context)
        val systemLanguage = Locale.getDefault().language
        // Lazy so that the country is fetched only for the Chinese script cases.
        val systemCountry = lazy { Locale.getDefault().country }

        when {
            // This combined case must come first, or the language-only branch would catch it and
            // the reason would leave out the time zone.
            language.isMismatch(systemLanguage, systemCountry) && isTimeZoneMismatch -> {
                restartApp(userName, password, RestartReason.LANGUAGE_TIMEZONE, deepLink)
            }

            language.isMismatch(systemLanguage, systemCountry) -> {
                restartApp(userName, password, RestartReason.LANGUAGE, deepLink)
            }

            // A time-zone mismatch alone neither restarts the app nor touches the credentials.
            isTimeZoneMismatch -> {
                infoMessages.sendMessage(
                    message = InfoMessages.Message(
                        text = context.getString(R.string.your_current_timezone_doesnt_match_your_web_profile),
                        redirectAction = RedirectAction.RedirectFromConversationsToAgentProfile,
                    )
                )
            }
        }
    }


}
