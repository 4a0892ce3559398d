/*
 * Lists the two button payload kinds, which Parcel code stores by constant name.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

enum class LiveChatButtonPayloadType {
    URL,
    POSTBACK
}
