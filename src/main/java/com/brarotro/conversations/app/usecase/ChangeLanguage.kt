/*
 * Contract for switching the app language, with an optional deep link passed along.
 */
package com.brarotro.conversations.app.usecase

import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.sdk.models.agent.Language

interface ChangeLanguage {

    suspend operator fun invoke(language: Language, deepLink: DeepLink? = null)
}
