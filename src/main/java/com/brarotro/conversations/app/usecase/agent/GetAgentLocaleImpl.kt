/*
 * Picks the locale of the agent's profile language, or else the default language's locale.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.utils.getAgentLanguageId
import com.brarotro.conversations.sdk.models.agent.Language
import java.util.Locale
import javax.inject.Inject

class GetAgentLocaleImpl @Inject constructor(
    private val getAgent: GetAgent,
) : GetAgentLocale {

    override operator fun invoke(): String {

        return getAgent().userProfile?.let {
            it.getAgentLanguageId()?.let { languageId ->
                Language.getById((languageId).toLong())?.takeIf {
                    // The profile language counts only if its code matches the device language,
                    // ignoring case; for example, code "es" with device "es" is kept, while any
                    // mismatch falls back to the default locale.
                    it.code.equals(Locale.getDefault().language, ignoreCase = true)
                }
            }
        }?.locale ?: Language.defaultLanguage.locale
    }
}
