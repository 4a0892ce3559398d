/*
 * Builds a retried request carrying a fresh auth token after a response calls for one, and lets
 * concurrent callers reuse a token another caller already obtained. refreshRequest is synchronized
 * and also runs its body under a mutex on a single-thread dispatcher, so token checks and token
 * creation happen one at a time. Exceeding MAX_REFRESH_TRIES, or asking again within
 * REFRESH_INTERVAL_MS of the last attempt, broadcasts logout and throws InvalidTokenException.
 * Missing credentials or a failed or blank new token yield null.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.api.communication.LogoutBroadcaster
import com.brarotro.conversations.sdk.managers.AuthManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response

internal class TokenRefresher(
    private val authManager: () -> AuthManager,
    private val communicator: () -> CommunicationConfig,
    private val sendLogoutIntent: LogoutBroadcaster,
) {

    private val mutex = Mutex()
    private val dispatcher =
        newSingleThreadContext(name = "SynchronizedTokenRefresherThread")
    private val logger
        get() = LogHelper.withTag("SynchronizedTokenRefresher")
    /**
     * Starts at 0, so the first refresh is never blocked by the interval check.
     */
    private var lastRefreshTime = 0L

    @Synchronized
    fun refreshRequest(
        response: Response,
        token: String,
        newRequestWithToken: (request: Request, token: String) -> Request,
        retryCount: (response: Response) -> Int,
    ): Request? {
        val retryCount = retryCount.invoke(response)
        val requestUrl = response.request.url.toString()

        logger.debug(
            "Need to refresh token for request: ${response.request.method} $requestUrl, retry attempt: $retryCount/$MAX_REFRESH_TRIES"
        )

        // With MAX_REFRESH_TRIES at 3, a retry count of 3 still proceeds, while 4 cancels all
        // requests, broadcasts logout and throws.
        if (retryCount > MAX_REFRESH_TRIES) {
            communicator.invoke().cancelAllRequests()
            sendLogoutIntent.sendLogoutBroadcast()
            throw InvalidTokenException(requestUrl)
        }

        return runBlocking {
            return@runBlocking withContext(context = dispatcher + CoroutineName("SynchronizedTokenRefresherCoroutine")) {
                return@withContext mutex.withLock {
                    // If another request already refreshed the token - use it.
                    val currentToken = authManager.invoke().token
                    if (currentToken.isNotBlank() && currentToken != token) {
                        logger.debug("Token for request: $requestUrl already refreshed by another request.")
                        return@withContext newRequestWithToken(response.request, currentToken)
                    }

                    // Skip refreshing if the token was refreshed recently.
                    val currentTime = System.currentTimeMillis()
                    val timeSinceLastRefresh = currentTime - lastRefreshTime
                    // With 88000 ms, a second attempt 50 seconds after the last one logs the user
                    // out instead of calling createToken.
                    if (timeSinceLastRefresh < REFRESH_INTERVAL_MS) {
                        logger.debug("Refresh token skipped due to last refresh in less that ${REFRESH_INTERVAL_MS}ms")
                        sendLogoutIntent.sendLogoutBroadcast()
                        throw InvalidTokenException(requestUrl)
                    }
                    // This is set before the credential check and createToken, so an attempt that
                    // returns null or fails still starts a new interval.
                    lastRefreshTime = currentTime

                    // If we have username and password - we can create new token.
                    if (authManager.invoke().userName.isNullOrBlank() || authManager.invoke().password.isNullOrBlank()) {
                        return@withContext null
                    }

                    logger.debug("Creating new token for request: $requestUrl.")
                    // runCatching turns any createToken exception into null, and a blank token
                    // also gives null, so the caller gets no retry request in either case.
                    return@withContext runCatching { authManager.invoke().createToken() }
                        .getOrNull()
                        ?.let { newToken ->
                            if (newToken.isBlank()) {
                                return@let null
                            }
                            newRequestWithToken(response.request, newToken)
                        }
                }
            }
        }
    }

    private companion object {
        const val REFRESH_INTERVAL_MS = 88000L
        const val MAX_REFRESH_TRIES = 3
    }
}
