/*
 * Contract for restarting the app, with the reason and deep link both defaulting to null.
 */
package com.brarotro.conversations.app.usecase.login

import com.brarotro.conversations.app.models.DeepLink

interface RestartApp {
    operator fun invoke(restartReason: RestartReason? = null, deepLink: DeepLink? = null)
}
