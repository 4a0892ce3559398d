/*
 * Detects GraphQL responses whose body carries the "Authentication hook unauthorized this request"
 * message, and retries such requests once with a new IbAuthCookie obtained from
 * SynchronizedTokenRefresher. The retry happens only when the request was sent with that cookie
 * and AuthManager remembers credentials. The body is fully buffered, judged as text from its first
 * code points, and searched on a clone so later readers still get the whole body. The token is
 * captured before proceeding so the refresher can tell whether another thread replaced it
 * meanwhile.
 */
package com.brarotro.conversations.sdk.api.interceptor

import com.brarotro.conversations.sdk.managers.auth.AuthManager
import java.io.EOFException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import unnamed.SdkInterceptor
import unnamed.UrlPattern

/**
 * Checks if GraphQL response contains an unauthorized error and retries original request with new token.
 */
internal class GraphqlTokenRefreshInterceptor(
    private val authManager: () -> AuthManager,
    private val tokenRefresher: SynchronizedTokenRefresher
) : SdkInterceptor {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun patterns(): List<UrlPattern> {
        return emptyList()
    }

    override fun allPatterns(): List<UrlPattern> {
        return listOf(
            startsWith("/conversations/graphql")
        )
    }

    override fun filteredIntercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read before the call so that, after a failure, the refresher can compare it with the
        // current token and detect a refresh done in the meantime.
        val token = authManager().token
        var response = chain.proceed(request)

        if (token.isNotBlank()) {
            val cookie = request.header("Cookie")
            // Only cookie-authenticated requests are retried, and only when credentials are
            // remembered, because creating a new token needs the stored user name and password.
            if (cookie != null && cookie.startsWith("IbAuthCookie=") && authManager().rememberCredentials) {
                var unauthorized = false
                response.body?.let { body ->
                    val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    val source = body.source()
                    // Requesting Long.MAX_VALUE loads the whole body into the source buffer
                    // without consuming it, so the downstream reader still sees the full body.
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    // Only bodies whose first code points look like text are searched for the error message
                    val isPlaintext = try {
                        val prefix = Buffer()
                        // At most 64 bytes are copied; an empty body leaves the prefix exhausted,
                        // the loop breaks at once and the body counts as plain text.
                        buffer.copyTo(prefix, 0, buffer.size.coerceAtMost(64L))
                        var plaintext = true
                        for (i in 0 until 16) {
                            if (prefix.exhausted()) {
                                break
                            }
                            // A multi-byte sequence cut off at the end of the 64-byte prefix makes
                            // this throw EOFException, which the catch below treats as not plain
                            // text.
                            val codePoint = prefix.readUtf8CodePoint()
                            // Non-whitespace control characters such as NUL mark the body as
                            // binary, while tabs and newlines are allowed.
                            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                                plaintext = false
                                break
                            }
                        }
                        plaintext
                    } catch (e: EOFException) {
                        false
                    }
                    if (isPlaintext) {
                        // Reading from a clone leaves the buffered body intact for whoever
                        // consumes the response next.
                        unauthorized = buffer.clone().readString(charset)
                            .contains("Authentication hook unauthorized this request")
                    }
                }
                if (unauthorized) {
                    // A null result means no retry request could be built, and the original
                    // response is returned unchanged.
                    tokenRefresher.refreshToken(
                        response = response,
                        token = token,
                        newRequestWithToken = { request, refreshedToken ->
                            request.newBuilder()
                                .removeHeader("Cookie")
                                .addHeader("Cookie", "IbAuthCookie=$refreshedToken")
                                .build()
                        },
                        retryCount = ::retryCount
                    )?.let {
                        response = chain.proceed(it)
                        return response
                    }
                }
            }
        }
        return response
    }
}
