/*
 * Wraps an optional serviceException object nested in a request error, which is null when absent.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiRequestError(
    @Json(name = "serviceException")
    val apiServiceError: ApiServiceError? = null
)
