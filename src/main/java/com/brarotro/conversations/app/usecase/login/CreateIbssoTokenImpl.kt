/*
 * Hands token creation straight to AuthManager.createToken and returns its nullable result
 * unchanged.
 */
package com.brarotro.conversations.app.usecase.login

import com.brarotro.conversations.sdk.managers.AuthManager

import javax.inject.Inject

class CreateIbssoTokenImpl @Inject constructor(
    private val authManager: AuthManager,
) : CreateIbssoToken {

    override suspend operator fun invoke(): String? {
        return authManager.createToken()
    }
}
