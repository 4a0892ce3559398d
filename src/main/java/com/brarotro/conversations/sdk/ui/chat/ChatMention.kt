package com.brarotro.conversations.sdk.ui.chat

/**
 * A mention of a chat participant.
 *
 * @property createdByName name of the mentioned person
 * @property createdById id of the mentioned person
 */
data class ChatMention(val createdByName: String, val createdById: String) {
    val text = "@$createdByName"
}
