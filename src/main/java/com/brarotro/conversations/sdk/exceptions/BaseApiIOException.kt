package com.brarotro.conversations.sdk.exceptions

/**
 * The error base class for network communication exceptions.
 */
abstract class BaseApiIOException(
    val httpCode: Int,
    code: String,
    message: String,
) : CMException(code, message, type = Type.SERVER_ERROR) {
    /**
     * Adds the HTTP status on its own line after the base exception text.
     */
    override fun toString(): String {
        return super.toString() + "\nHttpCode:" + httpCode
    }
}
