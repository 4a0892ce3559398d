package com.brarotro.conversations.app.db.entities

/**
 * Partial row holding only id and unreadCount, so other columns stay unchanged.
 */
data class ConversationUnreadMessagesCountUpdate(
    val id: String,
    val unreadCount: Int?
)
