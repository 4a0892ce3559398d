/*
 * Logs the error that reaches it under the CheckRestrictionsFeature tag; its signature matches a
 * flow error handler that receives the collector and the throwable.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Logs a failure of the check restrictions flow
internal class CheckRestrictionsErrorHandler2 : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // The tag set here applies to the log call right after it.
        Timber.tag("CheckRestrictionsFeature")
        // Logs at priority 2. The error is not rethrown and nothing is emitted to the collector.
        Timber.log(2, error, "Force check restrictions feature failure")
    }
}
