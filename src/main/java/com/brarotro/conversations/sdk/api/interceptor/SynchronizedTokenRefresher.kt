/*
 * Serializes token refreshes across threads and returns a copy of the failed request that carries
 * a usable token, or null. Each call holds the instance lock and compares the caller's token with
 * AuthManager's current one. If they differ, another thread has already refreshed, and that token
 * is reused. Otherwise a new token is created from the stored credentials. lastRefreshTime,
 * guarded by the same lock, allows one new refresh per 88 seconds, and more than three retries
 * throws InvalidTokenException.
 */
package com.brarotro.conversations.sdk.api.interceptor

import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.managers.auth.AuthManager
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response
import unnamed.Communicator
import timber.log.Timber

class SynchronizedTokenRefresher(
    private val authManager: () -> AuthManager,
    private val communicator: () -> Communicator
) {
    /**
     * Starts at 0, so the first refresh is never throttled.
     */
    private var lastRefreshTime = 0L

    fun refreshToken(
        response: Response,
        token: String,
        newRequestWithToken: (Request, String) -> Request,
        retryCount: (Response) -> Int
    ): Request? {
        synchronized(this) {
            val now: Long = System.currentTimeMillis()
            val currentToken = authManager().token
            // A non-blank token that differs from the caller's means another thread already
            // refreshed, so this case skips the throttle.
            val alreadyRefreshed = !currentToken.isNullOrBlank() && currentToken != token
            // A refresh within 88 seconds of the previous one is rejected
            if (!alreadyRefreshed && now - lastRefreshTime < 88_000L) {
                throw InvalidTokenException()
            }
            if (!alreadyRefreshed) {
                // Stamped before createToken runs, so even a failed creation blocks new refreshes
                // for the next 88 seconds.
                lastRefreshTime = now
            }

            val currentRetryCount = retryCount(response)

            Timber.tag("Http")
            Timber.d(
                "Need to refresh token for request: ${response.request.url}, retry attempt: " +
                    "$currentRetryCount/3"
            )
            // Retry counts 0 through 3 may proceed; a count of 4 notifies the communicator and
            // throws.
            if (currentRetryCount > 3) {
                communicator().onTokenRefreshFailed()
                throw InvalidTokenException()
            } else if (currentToken.isNullOrBlank() || currentToken == token) {
                if (!authManager().userName.isNullOrBlank() &&
                    !authManager().password.isNullOrBlank()
                ) {
                    Timber.tag("Http")
                    Timber.d("Creating new token for request: ${response.request.url}.")
                    // Blocks the calling thread while the lock is held, so other threads wait in
                    // synchronized until creation ends; any exception from createToken becomes
                    // null.
                    val refreshedAccessToken = runBlocking {
                        runCatching {
                            authManager().createToken()
                        }.getOrNull()
                    }
                    // A blank or failed token falls through to return null, and the interceptor
                    // then keeps the original response.
                    if (!refreshedAccessToken.isNullOrBlank()) {
                        return newRequestWithToken(response.request, refreshedAccessToken)
                    }
                }
            } else {
                Timber.tag("Http")
                Timber.d(
                    "Token for request: ${response.request.url} already refreshed " +
                        "by another thread."
                )
                // Reuses the token set by the other thread without creating a new one.
                return newRequestWithToken(response.request, currentToken)
            }
        }
        return null
    }
}
