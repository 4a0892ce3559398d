/*
 * Error body carrying an optional message and status, both null when absent from the JSON.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.brarotro.conversations.sdk.api.models.error.ApiV2ErrorStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiV2Error(
    val message: String? = null,
    val status: ApiV2ErrorStatus? = null,
)
