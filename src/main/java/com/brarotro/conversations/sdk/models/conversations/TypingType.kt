/*
 * Two typing states, used as the type value of a TypingRequest.
 */
package com.brarotro.conversations.sdk.models.conversations

enum class TypingType {
    TYPING_STARTED,
    TYPING_STOPPED
}
