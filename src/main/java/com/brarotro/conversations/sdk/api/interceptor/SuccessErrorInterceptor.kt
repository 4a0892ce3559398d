/*
 * Turns non-2xx responses on the GraphQL path into exceptions and passes 2xx responses through
 * untouched. A 4xx body is tried against three error shapes in order: ApiError with a nested
 * service error, then ApiV2Error with a message, then PeopleApiError. The first shape that applies
 * decides the exception. Codes outside 200..499 become ApiBackendException, and a 4xx body that
 * fits no shape ends in a generic ApiException with UNKNOWN_ERROR.
 */
package com.brarotro.conversations.sdk.api.interceptor

import com.brarotro.conversations.sdk.api.models.error.ApiError
import com.brarotro.conversations.sdk.api.models.error.ApiErrorCode
import com.brarotro.conversations.sdk.api.models.error.ApiV2Error
import com.brarotro.conversations.sdk.api.models.error.PeopleApiError
import com.brarotro.conversations.sdk.exceptions.ApiBackendException
import com.brarotro.conversations.sdk.exceptions.ApiException
import com.brarotro.conversations.sdk.exceptions.PeopleApiException
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.SdkInterceptor
import unnamed.UrlPattern

/**
 * Checks if response is successful or throws proper API request error.
 */
internal class SuccessErrorInterceptor(private val moshi: Moshi) : SdkInterceptor {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun patterns(): List<UrlPattern> {
        return listOf(
            startsWith("/conversations/graphql")
        )
    }

    override fun filteredIntercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseCode = response.code
        // Lazy, so the body is read only on the 4xx path; reading consumes the body, so it must be
        // read once and reused by every parser.
        val body by lazy { response.body?.string() }
        if (responseCode in 200..299) {
            return response
        } else if (responseCode in 400..499) {
            // Parse failures become null so the next shape can be tried; the checks below test
            // nested fields rather than only whether parsing succeeded.
            val apiError = body?.let {
                try {
                    moshi.adapter(ApiError::class.java).fromJson(it)
                } catch (e: Exception) {
                    null
                }
            }
            val apiV2Error = body?.let {
                try {
                    moshi.adapter(ApiV2Error::class.java).fromJson(it)
                } catch (e: Exception) {
                    null
                }
            }
            // Lazy, so this third parse runs only when neither earlier shape produced an
            // exception.
            val peopleApiError by lazy {
                body?.let {
                    try {
                        moshi.adapter(PeopleApiError::class.java).fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            apiError?.apiRequestError?.let { apiRequestError ->
                val errorCode = apiRequestError.apiServiceError?.messageId ?: ApiErrorCode.UNKNOWN_API_ERROR.code
                // A validation list whose text is not blank is appended after one space; for
                // example, text "Bad input" with errors printing as X gives "Bad input X".
                val validationErrors = apiRequestError.apiServiceError?.validationErrors?.validationErrors
                    ?.takeIf { validationErrors -> validationErrors.toString().isNotBlank() }
                    ?.let { validationErrors -> " $validationErrors" } ?: ""
                // The message is blank only when text is blank and no validation errors were
                // added; in that case it falls back to UNKNOWN_API_ERROR.message.
                val errorMessage = "${apiRequestError.apiServiceError?.text}$validationErrors".takeIf { errorMessage -> errorMessage.isNotBlank() } ?: ApiErrorCode.UNKNOWN_API_ERROR.message
                throw ApiException(
                    httpCode = responseCode,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            } ?: apiV2Error?.message?.let {
                throw ApiException(
                    httpCode = responseCode,
                    errorCode = ApiErrorCode.UNKNOWN_API_ERROR.code,
                    errorMessage = it
                )
            } ?: peopleApiError?.let { error ->
                if (error.errorCode != null || error.errorMessage != null) {
                    throw PeopleApiException(
                        httpCode = responseCode,
                        errorCode = error.errorCode?.toString() ?: ApiErrorCode.UNKNOWN_API_ERROR.code,
                        errorMessage = error.errorMessage ?: ApiErrorCode.UNKNOWN_API_ERROR.message
                    )
                }
            }
        } else {
            // Any code outside 200..499 lands here, for example 302 or 503, and the body is never
            // read.
            throw ApiBackendException(
                httpCode = responseCode,
                errorCode = ApiErrorCode.UNKNOWN_API_BACKEND_ERROR.code,
                errorMessage = ApiErrorCode.UNKNOWN_API_BACKEND_ERROR.message
            )
        }
        // Reached only for 4xx responses whose body matched none of the three error shapes.
        throw ApiException(
            httpCode = responseCode,
            errorCode = ApiErrorCode.UNKNOWN_ERROR.code,
            errorMessage = ApiErrorCode.UNKNOWN_ERROR.message
        )
    }
}
