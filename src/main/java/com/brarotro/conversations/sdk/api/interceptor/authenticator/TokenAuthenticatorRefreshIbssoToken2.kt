/*
 * Wraps a TokenAuthenticator as a one-argument function, so callers can get its retryCount value
 * for a response without holding the authenticator.
 */
package com.brarotro.conversations.sdk.api.interceptor.authenticator

import okhttp3.Response

// Bound reference to the authenticator's retry counter.
internal class TokenAuthenticatorRefreshIbssoToken2(
    private val tokenAuthenticator: TokenAuthenticator,
) : Function1<Response, Int> {
    override fun invoke(response: Response): Int {
        return tokenAuthenticator.retryCount(response)
    }
}
