package com.brarotro.conversations.app.db.entities

/**
 * Model class of conversation which can be used to update conversation customer name.
 *
 * @property id Unique identifier of the conversation.
 * @property customerName name of customer in conversation.
 *
 */
data class ConversationCustomerNameUpdate(val id: String, val customerName: String? = null)
