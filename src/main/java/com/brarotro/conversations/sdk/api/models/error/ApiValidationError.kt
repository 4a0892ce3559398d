package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonClass

/**
 * Validation errors for properties in the request.
 *
 * @property type Name of property with invalid value.
 * @property error Error message.
 */
@JsonClass(generateAdapter = true)
data class ApiValidationError internal constructor(
    val type: String? = null,
    val error: String? = null
)
