/*
 * Carries one service error's fields. Each field is nullable and defaults to null, so any key may
 * be missing from the JSON.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiServiceError(
    val messageId: String? = null,
    val additionalDescription: String? = null,
    val text: String? = null,
    val variables: String? = null,
    val validationErrors: ApiValidationErrors? = null,
)
