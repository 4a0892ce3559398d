/*
 * Pairs a conversation id with a required, non-null status.
 */
package com.brarotro.conversations.app.db.entities

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

data class ConversationStatusUpdate(
    val id: String,
    val status: ConversationStatus
)
