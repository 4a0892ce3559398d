/*
 * Declares four tag constants; declaration order fixes each one's ordinal.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

enum class FacebookMessageTag {
    CONFIRMED_EVENT_UPDATE, POST_PURCHASE_UPDATE, ACCOUNT_UPDATE, HUMAN_AGENT, 
}
