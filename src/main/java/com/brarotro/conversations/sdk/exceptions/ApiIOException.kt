/*
 * Base for server-side failures, carrying the HTTP status beside the error code.
 */
package com.brarotro.conversations.sdk.exceptions

abstract class ApiIOException(
    val httpCode: Int,
    code: String,
    message: String
) : CMException(code, message, type = CMException.Type.SERVER_ERROR)
