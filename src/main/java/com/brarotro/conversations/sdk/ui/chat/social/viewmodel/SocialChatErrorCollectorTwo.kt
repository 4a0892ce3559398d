/*
 * Converts a failure caught from a flow into a ChatEvent.Error emitted by the view model, leaving
 * the collector unused.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import com.brarotro.conversations.sdk.ui.chat.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

class SocialChatErrorCollectorTwo(private val viewModel: SocialChatViewModel) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.emitEvent(ChatEvent.Error(error))
    }
}
