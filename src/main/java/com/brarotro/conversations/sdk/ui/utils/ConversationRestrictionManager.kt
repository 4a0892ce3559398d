/*
 * The contract for getting the first blocking restriction for the whole chat or for a given input
 * config.
 */
package com.brarotro.conversations.sdk.ui.utils

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig

internal interface ConversationRestrictionManager {
    fun forChat(): ConversationChatRestriction?
    fun forInput(config: ChatInputConfig): ConversationRestriction?
}
