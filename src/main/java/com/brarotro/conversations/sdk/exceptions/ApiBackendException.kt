package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a response outside 200..499 (1xx, 3xx and 5xx): the backend failed, not the
 * request.
 */
class ApiBackendException(
    httpCode: Int,
    val errorCode: String,
    val errorMessage: String
) : BaseApiIOException(httpCode, errorCode, errorMessage)
