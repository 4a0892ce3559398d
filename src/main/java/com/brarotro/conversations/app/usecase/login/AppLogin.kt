/*
 * Contract for signing a user in with credentials, a remember flag and an optional deep link.
 */
package com.brarotro.conversations.app.usecase.login

import com.brarotro.conversations.app.models.DeepLink

interface AppLogin {
    suspend operator fun invoke(
        username: String,
        password: String,
        rememberUser: Boolean,
        deepLink: DeepLink?,
    )
}
