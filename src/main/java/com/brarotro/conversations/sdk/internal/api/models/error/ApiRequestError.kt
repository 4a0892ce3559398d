/*
 * Wraps the "serviceException" object inside requestError, mapped to apiServiceError.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiRequestError(
    @Json(name = "serviceException")
    val apiServiceError: ApiServiceError? = null,
)
