/*
 * Gets a fresh auth token. It reads stored credentials, adds an optional TOTP label and code, and
 * requests the token from the auth service. It then stores the token in the token provider and
 * runs a follow-up on the main dispatcher before returning it.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.MissingCredentialsException
import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.models.auth.TokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TokenFetcher(private val manager: ApiRequestManager) {

    /**
     * Fetch new token from server.
     * Stores token in storage.
     *
     * @return valid token as String
     *
     * @throws MissingCredentialsException missing user name or password
     * @throws MissingTokenException missing token in response
     */
    suspend fun fetch(): String {
        val storage = manager.sdkStorage
        val userName = storage.userName
        // Null or blank credentials fail before any network call.
        if (userName.isNullOrBlank()) throw MissingCredentialsException()
        val password = storage.password
        if (password.isNullOrBlank()) throw MissingCredentialsException()

        // A null result leaves both TOTP fields null in the request.
        val totpLabelAndCode = manager.getTotp(userName)

        val token = manager.communicator.authService
            .getToken(
                TokenRequest(
                    userName,
                    password,
                    true,
                    totpLabelAndCode?.code?.code,
                    totpLabelAndCode?.label
                )
            ).token

        if (token.isNullOrBlank()) throw MissingTokenException()

        // Locking on the provider serializes this update with any other block that synchronizes on
        // the same object.
        synchronized(manager.tokenProvider) {
            manager.tokenProvider.updateIbsso(token)
        }

        // The follow-up runs on the main dispatcher and must finish before the token is returned.
        withContext(Dispatchers.Main) { BlankCheckLaunchCoroutine(manager, token).run() }

        return token
    }
}
