/*
 * Emits a caught error to the collector as a FailureResult instead of rethrowing it.
 */
package com.brarotro.conversations.sdk.internal.managers

import kotlinx.coroutines.flow.FlowCollector

internal class CatchErrorContinuation() {
    suspend operator fun invoke(collector: FlowCollector<BaseFlowHelper>, cause: Throwable) {
        collector.emit(FailureResult(cause))
    }
}
