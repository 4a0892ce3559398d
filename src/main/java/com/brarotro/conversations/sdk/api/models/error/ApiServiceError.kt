/*
 * Holds the optional fields of a service error, each null by default, including nested validation
 * errors as an ApiValidationErrors value.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiServiceError(
    val messageId: String? = null,
    val additionalDescription: String? = null,
    val text: String? = null,
    val variables: String? = null,
    val validationErrors: ApiValidationErrors? = null,
)
