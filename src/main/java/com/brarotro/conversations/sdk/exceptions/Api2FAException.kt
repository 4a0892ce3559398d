package com.brarotro.conversations.sdk.exceptions

/**
 * The error base class for two-factor authentication.
 *
 * @property violation the plain string containing context-depending information about error
 */
abstract class Api2FAException(
    httpCode: Int,
    code: String,
    message: String,
    val violation: String?
) : BaseApiIOException(httpCode, code, message) {
    /**
     * Adds the violation on a new line after the parent text, so the output contains
     * "Violation:null" when no violation was given.
     */
    override fun toString(): String {
        return super.toString() + "\nViolation:" + violation
    }
}
