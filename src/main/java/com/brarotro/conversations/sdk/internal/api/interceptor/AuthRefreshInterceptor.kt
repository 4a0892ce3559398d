/*
 * Retries portal GraphQL requests that the authentication hook rejected, using a fresh token.
 * intercept passes only requests that the GraphQL filter selects to refreshOnUnauthorized. That
 * method proceeds once and inspects the buffered response body. When the body reports the
 * rejection and a refresh is allowed, it hands the response, the current token,
 * newRequestWithToken and retryCount to tokenRefresher. The request that comes back is sent on the
 * chain; a null result passes the first response back.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.managers.AuthManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * authManagerProvider is called at each use, so token and rememberCredentials come from whatever
 * AuthManager it returns at that moment.
 */
internal class AuthRefreshInterceptor(
    private val authManagerProvider: () -> AuthManager,
    private val tokenRefresher: TokenRefresher,
) : HeadersProvider, Interceptor {
    fun matches(request: Request): Boolean = EndpointMatchers.matches(this, request)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!matches(request)) {
            return chain.proceed(request)
        }
        return refreshOnUnauthorized(chain)
    }

    override fun getHeaders(): List<RequestFilter> = listOf(graphqlMatcher(null))

    override fun getInterceptors(): List<RequestFilter> = emptyList()

    fun refreshOnUnauthorized(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val isUnauthorized =
            response.body?.let { body ->
                val charset: Charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val responseBody = body.source()
                // The whole body is buffered, and only a copy and a clone of it are read, which
                // leaves the response body unread for whoever consumes the returned response.
                responseBody.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = responseBody.buffer

                val isPlaintext =
                    try {
                        val prefix = Buffer()
                        // At most 64 bytes and 16 code points are checked. A control character
                        // that is not whitespace, such as NUL, marks the body as not plain text; a
                        // newline does not.
                        val byteCount = buffer.size.coerceAtMost(64)
                        buffer.copyTo(prefix, 0, byteCount)
                        var plaintext = true
                        for (i in 0 until 16) {
                            if (prefix.exhausted()) {
                                break
                            }
                            val codePoint = prefix.readUtf8CodePoint()
                            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                                plaintext = false
                                break
                            }
                        }
                        plaintext
                    } catch (_: EOFException) {
                        false
                    }

                if (!isPlaintext) {
                    false
                } else {
                    val bodyText = buffer.clone().readString(charset)
                    // Only this phrase in the body decides the outcome; the HTTP status code is
                    // not consulted, and a missing body counts as not rejected.
                    bodyText.contains("Authentication hook unauthorized this request")
                }
            } ?: false

        if (!isUnauthorized) {
            return response
        }
        val token = authManagerProvider().token
        // A refresh needs a non-blank token, a request whose Cookie header starts with
        // IbAuthCookie, and rememberCredentials turned on. If any check fails, the method logs
        // which checks failed and returns the rejected response unchanged.
        if (token.isBlank() || !request.hasRememberMeCookie() || !authManagerProvider().rememberCredentials) {
            val skipLog = "k"
            val blankToken = token.isBlank()
            val noCookieToken = request.hasRememberMeCookie().not()
            val rememberCredentials = authManagerProvider().rememberCredentials
            LogHelper.withTag(skipLog).debug(
                """
                        Skipping token refresh for unauthorized graphQL request.
                        blank token = $blankToken,
                        request without token = $noCookieToken,
                        remember me = $rememberCredentials
                    }
                """.trimIndent(),
            )
            return response
        }
        return tokenRefresher.refreshRequest(response, token, ::newRequestWithToken, ::retryCount)
            ?.let(chain::proceed)
            ?: response
    }

    private fun Request.hasRememberMeCookie(): Boolean =
        header("Cookie")?.startsWith("IbAuthCookie") == true

    /**
     * removeHeader drops every Cookie header, so no other cookies from the original request reach
     * the retry.
     */
    fun newRequestWithToken(
        request: Request,
        freshToken: String,
    ): Request =
        request
            .newBuilder()
            .removeHeader("Cookie")
            .addHeader("Cookie", "IbAuthCookie=$freshToken")
            .build()

    /**
     * Counts the given response plus each prior response in its chain: a response with no
     * priorResponse gives 1, and one preceded by two responses gives 3.
     */
    private fun retryCount(response: Response): Int {
        var retryCount = 1
        var priorResponse = response.priorResponse
        while (priorResponse != null) {
            retryCount++
            priorResponse = priorResponse.priorResponse
        }
        return retryCount
    }

    fun graphqlMatcher(method: HttpMethod?): RequestFilter = EndpointMatchers.graphqlMatcher(method)
}
