package com.brarotro.conversations.sdk.api.models.error

/**
 * List of validation errors.
 *
 * @property validationErrors List of [ApiValidationError] in the response
 * indicating validation errors for properties in the request.
 */
data class ApiValidationErrors(
    val validationErrors: List<ApiValidationError>? = null
)
