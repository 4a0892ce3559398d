package com.brarotro.conversations.sdk.exceptions

import java.io.IOException

/**
 * Root of every SDK exception, so callers can catch one IOException subtype and branch on type and
 * code.
 */
abstract class CMException(
    open val code: String,
    override val message: String,
    override val cause: Throwable? = null,
    val type: Type
) : IOException(message, cause) {

    enum class Type {
        UNKNOWN_ERROR, SDK_ERROR, SERVER_ERROR
    }
}
