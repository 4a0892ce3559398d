/*
 * Handles OkHttp authentication challenges for requests that EndpointMatchers accepts, either by
 * returning a rebuilt request or by ending the call with an exception. authenticate takes one of
 * three paths. The customer endpoints lookup fails at once. A POST to the 2FA session path is
 * replayed once after a pause. Every other request goes through refreshRequest, which reads the
 * token and remember flag from the AuthManager supplier and hands header rewriting and retry
 * counting to TokenRefresher. Any request that carried an Authorization header and cannot be
 * refreshed triggers a logout broadcast.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor.authenticator

import com.brarotro.conversations.sdk.exceptions.Bad2FARequestException
import com.brarotro.conversations.sdk.exceptions.InvalidCredentialsException
import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.exceptions.MissingCredentialsException
import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.api.communication.LogoutBroadcaster
import com.brarotro.conversations.sdk.internal.api.interceptor.ErrorResponseMapper
import com.brarotro.conversations.sdk.internal.api.interceptor.HttpMethod
import com.brarotro.conversations.sdk.internal.api.interceptor.EndpointMatchers
import com.brarotro.conversations.sdk.internal.api.interceptor.HeadersProvider
import com.brarotro.conversations.sdk.internal.api.interceptor.RequestFilter
import com.brarotro.conversations.sdk.internal.api.interceptor.TokenRefresher
import com.brarotro.conversations.sdk.internal.api.interceptor.EndpointMatchers.apiMatcher
import com.brarotro.conversations.sdk.internal.api.interceptor.EndpointMatchers.pathMatcher
import com.brarotro.conversations.sdk.managers.AuthManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * authManager is a supplier, so each call reads the current AuthManager rather than one captured
 * at construction.
 */
internal class TokenAuthenticator(
    private val authManager: () -> AuthManager,
    private val tokenRefresher: TokenRefresher,
    private val sendLogoutIntent: LogoutBroadcaster,
    private val api2FAErrorParser: ErrorResponseMapper
) : HeadersProvider, Authenticator {

    private fun shouldIntercept(request: Request): Boolean = EndpointMatchers.matches(this, request)


    override fun getHeaders() = listOf(apiMatcher())

    private fun endpointMatcher(method: HttpMethod?) = pathMatcher("/client/v1/customer/endpoints", method)

    /**
     * OkHttp calls this with the failing response; a returned Request is sent as a retry, while
     * null makes OkHttp give up and hand the response to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return if (shouldIntercept(response.request)) {
            if (isNotPostAuthSession2FARequest(response.request)) {
                // This endpoint is never refreshed: it throws InvalidCredentialsException if the
                // request sent an Authorization header, otherwise MissingCredentialsException.
                if (endpointMatcher(null).matches(response.request)) {
                    val request = response.request
                    throw if (request.header(HEADER_AUTHORIZATION) != null) {
                        InvalidCredentialsException(request.url.toString())
                    } else MissingCredentialsException(request.url.toString())
                }
                refreshRequest(response)
            } else {
                val parsedError = api2FAErrorParser.parseError(response, null)
                // retryCount is 1 on the first failure and 2 after one replay, so the session
                // request is replayed at most once; any other error type is thrown at once.
                if (parsedError !is Bad2FARequestException || retryCount(response) > 1) {
                    throw parsedError
                }
                LogHelper.withTag("TokenAuthenticator")
                    .debug("2FA Clock out of sync, retrying create session request.")
                // Blocks the calling OkHttp thread for two seconds, then returns an unchanged copy
                // of the original request.
                runBlocking {
                    delay(2000)
                    response.request.newBuilder().build()
                }
            }
        } else {
            null
        }
    }

    private fun isNotPostAuthSession2FARequest(request: Request) =
        !pathMatcher("/auth/2/session", HttpMethod.POST).matches(request)

    private fun logout() {
        sendLogoutIntent.sendLogoutBroadcast()
    }

    private fun refreshRequest(response: Response): Request? {
        val token = authManager().token
        // A blank token yields null without a logout, so the unauthorized response reaches the
        // caller as is.
        if (token.isBlank()) {
            LogHelper.withTag("TokenAuthenticator")
                .debug("Skipping token refresh for unauthorized API request. blank token = ${token.isBlank()}")
            return null
        }
        if (!authManager().rememberCredentials) {
            LogHelper.withTag("TokenAuthenticator")
                .debug("Skipping token refresh for unauthorized API request. remember me = ${authManager().rememberCredentials}")
            throw if (response.request.header(HEADER_AUTHORIZATION) != null) {
                logout()
                InvalidTokenException(response.request.url.toString())
            } else MissingTokenException(response.request.url.toString())
        }
        // TokenRefresher receives this class's header rewriter and retry counter; a null result is
        // handled like a refused refresh.
        return tokenRefresher.refreshRequest(
            response, token, ::newRequestWithIbssoToken, ::retryCount
        ) ?: run {
            if (response.request.header(HEADER_AUTHORIZATION) != null) {
                logout()
                throw InvalidTokenException(response.request.url.toString())
            } else throw MissingTokenException(response.request.url.toString())
        }
    }

    /**
     * Counts the response plus every earlier one in its priorResponse chain; for example, a
     * failure after one retry gives 2.
     */
    private fun retryCount(response: Response): Int {
        var count = 1
        var priorResponse = response.priorResponse
        while (priorResponse != null) {
            count++
            priorResponse = priorResponse.priorResponse
        }
        return count
    }

    override fun getInterceptors() = emptyList<RequestFilter>()

    /**
     * Removes any existing Authorization header first, so the request carries exactly one, holding
     * "IBSSO " followed by the token.
     */
    private fun newRequestWithIbssoToken(request: Request, token: String): Request {
        return request.newBuilder()
            .removeHeader(HEADER_AUTHORIZATION)
            .addHeader(HEADER_AUTHORIZATION, "IBSSO $token")
            .build()
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }
}
