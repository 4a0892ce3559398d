/*
 * Logs a conversation event flow failure through the app logger, with the throwable attached.
 */
package com.brarotro.conversations.sdk.views.chat.input

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLogger
import timber.log.Timber

/**
 * Logs failures of the conversation event flow.
 */
internal class ConversationEventsErrorHandler(private val viewModel: ChatInputViewModel) {
    /**
     * Has the shape of a flow catch handler, but the collector goes unused, so nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        Timber.tag(viewModel.javaClass.simpleName)
        AppLogger.error("Conversation event flow failure", e = e)
    }
}
