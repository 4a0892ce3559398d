package com.brarotro.conversations.app.managers

/**
 * Represents app/device specific preferences for the authenticated agent,
 * which should be kept separated from other agent preferences on the same device.
 *
 * These preferences should not be synchronized across devices or account logout.
 */
interface AgentsPreferences {

    /**
     * Gets a saved message in the UI for the conversation with [conversationId].
     * Typically, this saved message is stored as a draft which was entered by the agent but not sent.
     * If such message doesn't exist for the [conversationId], null is returned.
     */
    fun getConversationMessage(conversationId: String): String?

    /**
     * Saves a message in the UI to be displayed for the conversation with [conversationId].
     *
     * This message will not be sent to the conversation and will be stored
     * in the agent's device locally and disposable.
     *
     * [message] is null if previously saved message should be deleted.
     */
    fun setConversationMessage(conversationId: String, message: String?)
}
