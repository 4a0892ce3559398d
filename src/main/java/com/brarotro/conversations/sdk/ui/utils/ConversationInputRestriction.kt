/*
 * Restrictions that can block the message input; forInput may return any of these, while forChat
 * turns all but the chat subtypes into null.
 */
package com.brarotro.conversations.sdk.ui.utils

internal sealed interface ConversationInputRestriction : ConversationRestriction {
    data object MissingSenderForQueue : ConversationInputRestriction
    data object MissingDestination : ConversationInputRestriction
    data object InternalChannel : ConversationInputRestriction

    data object ChannelNotSupported : ConversationInputRestriction
    data object EmailChannel : ConversationInputRestriction
    data object CallsChannel : ConversationInputRestriction
}
