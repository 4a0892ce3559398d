package com.brarotro.conversations.sdk.exceptions

/**
 * The error class for a 4xx response: the code and text come from the error body the API sent, or
 * from the HTTP reason phrase when the body held none.
 */
class ApiException(
    httpCode: Int,
    val errorCode: String,
    val errorMessage: String
) : BaseApiIOException(httpCode, errorCode, errorMessage)
