package com.brarotro.conversations.sdk.internal.managers

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow.catch(action:) handler — converts the upstream throwable
 * to a typed CM exception and rethrows it.
 */
internal class FlowErrorHandler(

    private val owner: BaseManager,

    ) {
    operator fun invoke(
        terminal: FlowCollector<*>,
        error: Throwable,
    ) {
        // Always throws, so the flow ends with the converted exception and never emits a fallback
        // value.
        throw with(BaseManager) { error.toCMException() }
    }
}
