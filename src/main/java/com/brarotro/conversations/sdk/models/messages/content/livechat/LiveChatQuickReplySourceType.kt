/*
 * Six constants naming the source types of a live chat quick reply.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

enum class LiveChatQuickReplySourceType {
    TEXT,
    IMAGE,
    VIDEO,
    DOCUMENT,
    BUTTON,
    CAROUSEL
}
