/*
 * Six constants; a pre-chat form item holds one as its type.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

enum class LiveChatPreChatFormContentType {
    DESCRIPTION,
    EMAIL,
    PHONE_NUMBER,
    PLAIN_TEXT,
    CHECKBOX,
    DROPDOWN,
}
