/*
 * Turns failed HTTP responses into exceptions for the requests it selects, and passes all other
 * requests through untouched. intercept asks EndpointMatchers whether this instance covers the
 * request, using the filters it exposes through getHeaders and getInterceptors; if it does not,
 * the chain simply proceeds. For a covered request, handleErrors proceeds once and returns a 2xx
 * response as is. Otherwise it throws: a 2FA session POST goes to the injected mapper, other 4xx
 * bodies are tried against three error formats in a fixed order, and every other status becomes an
 * ApiBackendException. The body is read at most once and shared by all the parsers.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.exceptions.ApiBackendException
import com.brarotro.conversations.sdk.exceptions.ApiException
import com.brarotro.conversations.sdk.exceptions.PeopleApiException
import com.brarotro.conversations.sdk.internal.api.models.error.ApiError
import com.brarotro.conversations.sdk.internal.api.models.error.ApiErrorCode
import com.brarotro.conversations.sdk.internal.api.models.error.ApiV2Error
import com.brarotro.conversations.sdk.internal.api.models.error.PeopleApiError
import com.brarotro.conversations.sdk.internal.api.interceptor.EndpointMatchers.apiMatcher
import com.brarotro.conversations.sdk.internal.api.interceptor.EndpointMatchers.graphqlMatcher
import com.brarotro.conversations.sdk.internal.api.interceptor.EndpointMatchers.pathMatcher
import com.brarotro.conversations.sdk.internal.api.interceptor.EndpointMatchers.portalMatcher
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ApiErrorInterceptor(
    private val moshi: Moshi,
    private val api2FAErrorParser: ErrorResponseMapper,
) : HeadersProvider, Interceptor {

    override fun getHeaders(): List<RequestFilter> =
        listOf(
            apiMatcher(),
            portalMatcher(),
        )

    override fun getInterceptors(): List<RequestFilter> =
        listOf(
            graphqlFilter(),
        )

    private fun shouldIntercept(request: Request): Boolean {
        return EndpointMatchers.matches(this, request)
    }

    private fun graphqlFilter(httpMethod: HttpMethod? = null): RequestFilter = graphqlMatcher(httpMethod)

    /**
     * handleErrors never returns null, so the elvis fallback only runs for requests that are not
     * intercepted.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (shouldIntercept(request)) {
            handleErrors(chain)
        } else {
            null
        } ?: chain.proceed(request)
    }

    private fun handleErrors(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val status = response.code
        // Lazy so that a 2xx response keeps its body unread for the caller; once read here the
        // source is consumed, so every parser below must use this one value.
        val body = lazy { readBody(response) }

        // Each parser swallows any JSON failure and yields null, which lets the next format be
        // tried.
        fun parseFor(body: String?): ApiError? =
            runCatching { body?.let { moshi.adapter(ApiError::class.java).fromJson(it) } }.getOrNull()

        fun parseForV2Api(body: String?): ApiV2Error? =
            runCatching { body?.let { moshi.adapter(ApiV2Error::class.java).fromJson(it) } }.getOrNull()

        fun parseForPeopleApi(body: String?): PeopleApiError? =
            runCatching { body?.let { moshi.adapter(PeopleApiError::class.java).fromJson(it) } }.getOrNull()

        return when (status) {
            in 200..299 -> response
            in 400..499 -> {
                // Checked before the generic parsers, so a 4xx on a POST to /auth/2/session is
                // always reported through the mapper's exception.
                if (pathMatcher("/auth/2/session", HttpMethod.POST)
                        .matches(response.request)
                ) {
                    throw api2FAErrorParser.parseError(
                        response,
                        body.value,
                    )
                }

                val apiError = parseFor(body.value)
                apiError?.apiRequestError?.let {
                    // Appends the validation errors after a space, so text "Invalid" with errors
                    // whose toString is "[x]" gives "Invalid [x]"; a blank combined message falls
                    // back to the unknown API error message.
                    val validationErrors = it.apiServiceError?.validationErrors?.validationErrors
                        ?.takeUnless { errors -> errors.toString().isBlank() }
                        ?.let { errors -> " $errors" }
                        ?: ""
                    throw ApiException(
                        status,
                        it.apiServiceError?.messageId ?: ApiErrorCode.UNKNOWN_API_ERROR.code,
                        (it.apiServiceError?.text + validationErrors).takeUnless { message -> message.isBlank() }
                            ?: ApiErrorCode.UNKNOWN_API_ERROR.message
                    )
                }
                // Reached only when the first format yields no apiRequestError; a V2 body with a
                // message is thrown with the generic unknown API code.
                val apiV2Error = parseForV2Api(body.value)
                apiV2Error?.message?.let { message ->
                    throw ApiException(
                        status,
                        ApiErrorCode.UNKNOWN_API_ERROR.code,
                        message
                    )
                }
                val peopleApiError = parseForPeopleApi(body.value)
                peopleApiError?.let {
                    // Both fields must be present, otherwise the body falls through to the
                    // status-line message.
                    if (it.errorCode != null && it.errorMessage != null) {
                        val code = it.errorCode?.toString() ?: ApiErrorCode.UNKNOWN_API_ERROR.code
                        val message = it.errorMessage ?: ApiErrorCode.UNKNOWN_API_ERROR.message
                        throw PeopleApiException(status, code, message)
                    }
                }
                // Last resorts: the HTTP reason phrase, then the fixed unknown-error text.
                if (response.message.isNotBlank()) {
                    throw ApiException(status, ApiErrorCode.UNKNOWN_ERROR.code, response.message)
                }

                throw ApiException(status, ApiErrorCode.UNKNOWN_ERROR.code, ApiErrorCode.UNKNOWN_ERROR.message)
            }

            else -> {
                // Covers every status outside 200..299 and 400..499, such as 3xx and 5xx.
                throw ApiBackendException(
                    status,
                    ApiErrorCode.UNKNOWN_API_BACKEND_ERROR.code,
                    response.message.takeIfNotBlank() ?: ApiErrorCode.UNKNOWN_API_BACKEND_ERROR.message
                )
            }

        }
    }

    private companion object {

        fun readBody(response: Response): String? {
            // Reads the whole body from the source, requesting data until it is exhausted, and
            // consumes it.
            return response.body?.source()?.readUtf8()
        }
    }
}
