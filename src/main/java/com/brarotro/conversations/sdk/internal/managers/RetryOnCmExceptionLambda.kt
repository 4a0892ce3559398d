package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.CMException

/**
 * Runs a block and falls back only on a CMException whose code matches the manager's marker.
 */
internal class RetryOnCmExceptionLambda(
    val block: suspend () -> Any?,
    private val manager: DefaultFormsManager,
    val fallback: () -> Any?,
) {

    // Only an error carrying the manager's marker code is replaced by the fallback; others propagate.
    suspend operator fun invoke() = try {
        block()
    } catch (cmException: CMException) {
        if (cmException.code == manager.notFoundErrorCode) {
            fallback()
        } else {
            // The original exception is rethrown untouched.
            throw cmException
        }
    }
}
