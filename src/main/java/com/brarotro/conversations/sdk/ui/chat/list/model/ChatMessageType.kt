/*
 * The three kinds a chat message can be: MINE, THEIRS or NOTE.
 */
package com.brarotro.conversations.sdk.ui.chat.list.model

enum class ChatMessageType {
    MINE,
    THEIRS,
    NOTE,
}
