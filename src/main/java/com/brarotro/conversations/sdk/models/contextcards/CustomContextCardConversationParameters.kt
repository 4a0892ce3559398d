package com.brarotro.conversations.sdk.models.contextcards

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Conversation parameters for custom context cards.
 * 
 * @property conversationId Unique identifier of the conversation
 * @property customerId Unique identifier of the customer
 * @property customerDisplayName Display name of the customer
 * @property priority Priority of the conversation
 * @property channel Communication channel used for the conversation
 * @property agentId Unique identifier of the agent
 * @property agentNumber Number of the agent
 * @property customerNumber Number of the customer
 * @property queueId Unique identifier of the queue
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CustomContextCardConversationParameters(
    val conversationId: String? = null,
    val customerId: String? = null,
    val customerDisplayName: String? = null,
    val priority: Priority? = null,
    val channel: MessageChannel? = null,
    val agentId: String? = null,
    val agentNumber: String? = null,
    val customerNumber: String? = null,
    val queueId: String? = null
) : SdkModel
