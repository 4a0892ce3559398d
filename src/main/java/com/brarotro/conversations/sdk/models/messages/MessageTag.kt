/*
 * Defines four fixed constants, with no fields or behaviour of their own.
 */
package com.brarotro.conversations.sdk.models.messages

enum class MessageTag {
    CONFIRMED_EVENT_UPDATE,
    POST_PURCHASE_UPDATE,
    ACCOUNT_UPDATE,
    HUMAN_AGENT
}
