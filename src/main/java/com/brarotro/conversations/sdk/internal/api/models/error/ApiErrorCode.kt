/*
 * Each entry pairs a fixed code with a default message: -20000 for the general case, -20001 for
 * API failures and -20002 for backend failures.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

/**
 * Fallback codes and messages for API failures whose body carries no usable error. Like the
 * SDK-side codes of CMExceptionCode they are negative strings, so they never clash with server
 * codes.
 */
internal enum class ApiErrorCode(val code: String, val message: String) {
    UNKNOWN_ERROR(code = "-20000", message = "Unknown error"),
    UNKNOWN_API_ERROR(code = "-20001", message = "Unknown API error"),
    UNKNOWN_API_BACKEND_ERROR(code = "-20002", message = "Unknown API backend error"),
}
