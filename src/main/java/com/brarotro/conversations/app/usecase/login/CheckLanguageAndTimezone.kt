/*
 * Checks language and timezone after login, using the credentials and an optional deep link.
 */
package com.brarotro.conversations.app.usecase.login

import com.brarotro.conversations.app.models.DeepLink

interface CheckLanguageAndTimezone {
    suspend operator fun invoke(userName: String, password: String, deepLink: DeepLink?)
}
