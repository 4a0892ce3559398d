/*
 * Internal flow error handler that passes the thrown error to the fragment's emitError. It ignores
 * the collector argument.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.brarotro.conversations.sdk.exceptions.CMException

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEmitLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) = with(fragment) {
        // The cast requires every error reaching this handler to be a CMException.
        emitError(error as CMException)
    }
}
