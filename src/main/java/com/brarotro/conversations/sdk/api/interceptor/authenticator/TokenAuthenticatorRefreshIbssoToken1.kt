/*
 * Wraps a TokenAuthenticator as a two-argument function that turns a request and token into a new
 * request, always passing the fixed "IBSSO " string.
 */
package com.brarotro.conversations.sdk.api.interceptor.authenticator

import okhttp3.Request

// Bound reference to the authenticator's IBSSO request builder.
internal class TokenAuthenticatorRefreshIbssoToken1(
    private val tokenAuthenticator: TokenAuthenticator,
) : Function2<Request, String, Request> {
    override fun invoke(request: Request, token: String): Request {
        return tokenAuthenticator.newRequestWithIbssoToken(request, token, "IBSSO ")
    }
}
