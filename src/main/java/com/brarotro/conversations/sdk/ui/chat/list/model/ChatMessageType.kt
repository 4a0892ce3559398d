package com.brarotro.conversations.sdk.ui.chat.list.model

/**
 * Kinds of message in the chat list.
 */
internal enum class ChatMessageType {
    MINE,
    THEIRS,
    NOTE,
}
