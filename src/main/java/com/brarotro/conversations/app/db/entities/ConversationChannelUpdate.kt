package com.brarotro.conversations.app.db.entities

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

/**
 * Model class of conversation which can be used to update conversation channel.
 *
 * @property id Unique identifier of the conversation.
 * @property channel channel of the conversation.
 *
 */
data class ConversationChannelUpdate(val id: String, val channel: ConversationChannel)
