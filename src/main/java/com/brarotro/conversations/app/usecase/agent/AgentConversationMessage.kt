/*
 * Contract for storing, reading and clearing a single text message per conversation id.
 */
package com.brarotro.conversations.app.usecase.agent

interface AgentConversationMessage {
    fun retrieveMessage(conversationId: String): String?
    fun saveMessage(conversationId: String, message: String)
    fun clearMessage(conversationId: String)
}
