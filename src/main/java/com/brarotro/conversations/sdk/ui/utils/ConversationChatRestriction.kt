/*
 * Restrictions that block the whole chat; each is also an input restriction, so forInput can
 * return them too.
 */
package com.brarotro.conversations.sdk.ui.utils

internal sealed interface ConversationChatRestriction : ConversationInputRestriction {
    data object ConversationClosed : ConversationChatRestriction

    data object ConversationSolved : ConversationChatRestriction

    data object ConversationUnassigned : ConversationChatRestriction

    data object AgentCantReply : ConversationChatRestriction
}
