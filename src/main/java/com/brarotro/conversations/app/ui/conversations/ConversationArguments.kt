/*
 * Carries one conversation's id, customer name, channel and optional status, priority and agent
 * from a list row to its click callback.
 */
package com.brarotro.conversations.app.ui.conversations

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority

data class ConversationArguments(
    val id: String,
    val customerName: String,
    val status: ConversationStatus?,
    val priority: Priority?,
    val channel: ConversationChannel,
    val agentId: String?
)
