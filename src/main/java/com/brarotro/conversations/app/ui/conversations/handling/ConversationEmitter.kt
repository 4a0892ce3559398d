/*
 * Forwards each Conversation it collects into the view model's conversationChannel, so a
 * conversation flow can be collected straight into the model.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation
import kotlinx.coroutines.flow.FlowCollector

class ConversationEmitter(private val model: ConversationHandlingViewModel) : FlowCollector<Conversation> {
    override suspend fun emit(value: Conversation) {
        model.conversationChannel.emit(value)
    }
}
