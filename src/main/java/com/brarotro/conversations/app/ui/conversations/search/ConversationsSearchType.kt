/*
 * Chooses whether the view model runs a message search or a conversation-view lookup.
 */
package com.brarotro.conversations.app.ui.conversations.search

enum class ConversationsSearchType {
    CONVERSATIONS,
    MESSAGES,
}
