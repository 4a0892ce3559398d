/*
 * Wraps an optional requestError object from an error response, which is null when absent.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiError(
    @Json(name = "requestError")
    val apiRequestError: ApiRequestError? = null
)
