/*
 * Public flow error handler that forwards the thrown error to the fragment's emitError. The
 * collector argument is ignored.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.brarotro.conversations.sdk.exceptions.CMException

import kotlinx.coroutines.flow.FlowCollector

class ErrorDisplayLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) = with(fragment) {
        // The cast requires the upstream flow to fail only with a CMException.
        emitError(error as CMException)
    }
}
