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

    /**
     * The error class for a failure to get or geocode the device location; keeps the text of the
     * underlying failure, or the no-location message when it had none.
     */
    class LocationException(message: String?) : CMException(
        CMExceptionCode.NO_LOCATION_EXCEPTION.code,
        message ?: CMExceptionCode.NO_LOCATION_EXCEPTION.message,
        type = Type.SDK_ERROR
    )
}
