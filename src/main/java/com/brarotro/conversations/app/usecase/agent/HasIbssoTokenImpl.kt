/*
 * Reports whether AuthManager currently holds a non-blank token string.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.managers.AuthManager

import javax.inject.Inject

internal class HasIbssoTokenImpl @Inject constructor(
    private val authManager: AuthManager
) : HasIbssoToken {

    /**
     * An empty token or one made only of whitespace counts as absent.
     */
    override operator fun invoke(): Boolean = authManager.token.isNotBlank()
}
