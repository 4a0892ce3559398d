package com.brarotro.conversations.app.db.entities

/**
 * Model class of conversation which can be used to update info regarding a conversation's message delivery status.
 *
 * @property id Unique identifier of the conversation.
 * @property hasFailedMessage whether the conversation has a failed message.
 *
 */
data class ConversationMessageDeliveryUpdate(val id: String, val hasFailedMessage: Boolean)
