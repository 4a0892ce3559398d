/*
 * Holds an optional list of validation errors, null when absent.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

internal data class ApiValidationErrors(
    val validationErrors: List<ApiValidationError>? = null
)
