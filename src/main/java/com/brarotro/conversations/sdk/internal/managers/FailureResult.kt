/*
 * Wraps the Throwable of a failed operation as a BaseFlowHelper value.
 */
package com.brarotro.conversations.sdk.internal.managers

internal data class FailureResult(val throwable: Throwable) : BaseFlowHelper() {

    override fun toString() = "Failure(throwable=$throwable)"
}
