/*
 * Saves the chosen language code, then restarts the app through RestartApp and hands it the
 * optional deep link.
 */
package com.brarotro.conversations.app.usecase

import android.content.Context
import com.brarotro.conversations.app.managers.AgentLanguageProvider
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.usecase.login.RestartApp
import com.brarotro.conversations.sdk.models.agent.Language
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ChangeLanguageImpl
@Inject internal constructor(
    @ApplicationContext private val context: Context,
    private val restartApp: RestartApp,
) : ChangeLanguage {

    override suspend fun invoke(language: Language, deepLink: DeepLink?) {
        // Saved first, so the new code is already stored when restartApp runs.
        AgentLanguageProvider.setLanguageCode(context, language.code)
        restartApp.invoke(deepLink = deepLink)
    }
}
