/*
 * Error callback shaped like a flow catch action: it logs the throwable under a fixed tag and
 * emits nothing to the collector.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CheckRestrictionsErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // Timber applies this tag only to the next log call, so it has to stay directly before
        // Timber.log.
        Timber.tag("CheckRestrictionsFeature")
        Timber.log(2, error, "Check restrictions feature failure")
    }
}
