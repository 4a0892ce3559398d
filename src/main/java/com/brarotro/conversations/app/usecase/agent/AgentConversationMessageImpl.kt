/*
 * Stores a per-conversation message in OptionsManager, keyed by conversation id, so every
 * operation is one get or set call on that manager.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.OptionsManager

import javax.inject.Inject

internal class AgentConversationMessageImpl @Inject constructor(
    private val optionsManager: OptionsManager
) : AgentConversationMessage {

    /**
     * Clearing reuses the same setter with null instead of calling a separate removal method.
     */
    override fun clearMessage(conversationId: String) {
        optionsManager.setConversationMessage(conversationId, null)
    }

    override fun retrieveMessage(conversationId: String): String? {
        return optionsManager.getConversationMessage(conversationId)
    }

    override fun saveMessage(conversationId: String, message: String) {
        optionsManager.setConversationMessage(conversationId, message)
    }

}
