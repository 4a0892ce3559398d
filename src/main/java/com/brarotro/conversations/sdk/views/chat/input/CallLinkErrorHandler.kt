package com.brarotro.conversations.sdk.views.chat.input

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger

internal class CallLinkErrorHandler(
    private val fragment: ChatInputFragment
) {

    /**
     * Only logs the failure under the fragment's class name. Nothing is emitted to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<String>, error: Throwable) {
        Logger.tag(fragment::class.java.simpleName)
        Logger.error("Failure when generating call link", throwable = error)
    }
}
