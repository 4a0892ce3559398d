/*
 * Turns a failed token-request response into a CMException subtype. parseError takes an
 * Api2FAError message from the given text or from the response body. It then picks the exception
 * from the status code and, for 400 and 401, from whether parseTokenRequest finds both TOTP fields
 * in the JSON the original request sent.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.exceptions.Bad2FARequestException
import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.exceptions.InvalidCredentialsException
import com.brarotro.conversations.sdk.exceptions.Missing2FAEnrolmentException
import com.brarotro.conversations.sdk.exceptions.Unknown2FAErrorException
import com.brarotro.conversations.sdk.internal.api.models.auth.TokenRequest
import com.brarotro.conversations.sdk.internal.api.models.error.Api2FAError
import com.squareup.moshi.Moshi
import okhttp3.Response
import okio.Buffer

@Suppress("ThrowsCount")
internal class ErrorResponseMapper(private val moshi: Moshi) : RequestInterceptor {
    // Mapping rules:
    // - 400 + TOTP credentials present -> Bad2FARequestException
    // - 400 + no TOTP credentials -> Missing2FAEnrolmentException
    // - 401 + TOTP credentials present -> Bad2FARequestException
    // - 401 + no TOTP credentials -> InvalidCredentialsException
    // - everything else -> Unknown2FAErrorException
    fun parseTokenRequest(response: Response): TokenRequest? = response.request.body?.let { requestBody ->
        val source = Buffer().also { requestBody.writeTo(it) }.readUtf8()
        // A failed or null decode gives null, which parseError treats the same as a request
        // without TOTP credentials.
        runCatching {
            moshi.adapter(TokenRequest::class.java).fromJson(source)
        }.getOrNull()
    }

    /**
     * A null errorBody falls back to reading the whole response body; any parsing failure leaves
     * the message null rather than throwing.
     */
    internal fun parseError(response: Response, errorBody: String?): CMException {
        val code = response.code
        // Parse Api2FAError from the given body, or from the response body
        val errorMessage = runCatching {
            (errorBody ?: response.body?.source()?.readUtf8())?.let { body ->
                runCatching {
                    // Malformed JSON makes this null, so toExceptionMessage is skipped and the
                    // message stays null.
                    moshi.adapter(Api2FAError::class.java).fromJson(body)
                }.getOrNull()?.toExceptionMessage()
            }
        }.getOrNull()

        return when (code) {
            400 -> {
                val credentials = parseTokenRequest(response)
                if (credentials != null && credentials.hasTotpCredentials()) {
                    Bad2FARequestException(code, errorMessage)
                } else {
                    Missing2FAEnrolmentException(code, errorMessage)
                }
            }
            401 -> {
                val credentials = parseTokenRequest(response)
                if (credentials != null && credentials.hasTotpCredentials()) {
                    Bad2FARequestException(code, errorMessage)
                } else {
                    // This branch drops errorMessage and carries the request URL instead; for
                    // example, a request with a TOTP label but a blank token lands here.
                    InvalidCredentialsException(response.request.url.toString())
                }
            }
            else -> Unknown2FAErrorException(code, errorMessage)
        }
    }

    /**
     * A null, empty or whitespace-only value in either field counts as absent.
     */
    fun TokenRequest.hasTotpCredentials(): Boolean = !totpLabel.isNullOrBlank() && !totpToken.isNullOrBlank()
}
