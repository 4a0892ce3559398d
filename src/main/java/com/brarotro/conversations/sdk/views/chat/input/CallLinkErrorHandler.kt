/*
 * Called with the collector and the throwable when producing a call link fails. It logs the error
 * together with the throwable.
 */
package com.brarotro.conversations.sdk.views.chat.input

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLogger
import timber.log.Timber

internal class CallLinkErrorHandler(
    private val fragment: ChatInputFragment
) {

    suspend operator fun invoke(collector: FlowCollector<String>, error: Throwable) {
        Timber.tag(fragment::class.java.simpleName)
        AppLogger.error("Failure when generating call link", e = error)
    }
}
