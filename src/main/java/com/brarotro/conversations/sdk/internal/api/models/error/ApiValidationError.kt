/*
 * A single validation error with optional type and error strings, both null by default.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiValidationError(
    val type: String? = null,
    val error: String? = null,
)
